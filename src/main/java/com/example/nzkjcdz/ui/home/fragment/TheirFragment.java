/*
 * Shows a titled screen with a purchase button. Tapping the button pushes a PurchaseFragment onto
 * the back stack, and back closes the host activity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 绿色家园
 */
public class TheirFragment extends BaseFragment {

	@BindView(R.id.btn_purchase)
	Button btn_purchase;
	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_their;
	}
	
	@Override
	protected void initData() {
		
		titleBar.setTitle("绿色家园");
		titleBar.setBackOnClick(this);
		titleBar.setBackVisibility(View.VISIBLE);
		
	}

	@OnClick(R.id.btn_purchase)
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// iv_back is not in @OnClick, so this case is reached only through another registration,
		// such as setBackOnClick(this) in initData.
		case R.id.iv_back:
			getActivity().finish();
			break;
			
		case R.id.btn_purchase:
			switchContentAndAddToBackStack(new PurchaseFragment(), "PurchaseFragment");
			
			break;
		default:
			break;
		}
	}

}
