/*
 * Collects a recipient's name, phone, region and street address from four text fields and checks
 * that none of them is blank. The purchase button reaches onClick through the binding and runs
 * save. save either shows a toast naming the first empty field or finishes the host activity. The
 * back case pops only this fragment instead of finishing the activity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PurchaseFragment extends BaseFragment{

	@BindView(R.id.titleBar)
	TitleBarLayout titleBar;
	@BindView(R.id.met_addressee)
	MaterialEditText met_addressee;
	@BindView(R.id.met_phone)
	MaterialEditText met_phone;
	@BindView(R.id.met_region)
	MaterialEditText met_region;
	@BindView(R.id.met_detailedAddress)
	MaterialEditText met_detailedAddress;
	@BindView(R.id.btn_purchase)
	Button btn_purchase;
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_purchase;
	}

	@Override
	protected void initData() {
		titleBar.setBackOnClick(this);
		titleBar.setBackVisibility(View.VISIBLE);
		titleBar.setTitle("填写资料");
	}

	@OnClick(R.id.btn_purchase)
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			
			finishFragment();

			break;
		case R.id.btn_purchase:
			save();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fields are checked in the order addressee, phone, region, address, and the first empty one
	 * ends the method. Because values are trimmed, "  " in the addressee field counts as empty and
	 * gets the addressee toast. The activity finishes only when all four fields hold text.
	 */
	private void save() {
		String addressee = met_addressee.getText().toString().trim();//收件人
		String phone = met_phone.getText().toString().trim();//手机号
		String region = met_region.getText().toString().trim();//所在地区
		String detailedAddress = met_detailedAddress.getText().toString().trim();//详细地址
		if (TextUtils.isEmpty(addressee)) {
			showToast("请填写收件人!");
			return;
		}else if (TextUtils.isEmpty(phone)) {
			showToast("请填写收件人联系方式!");
			return;
		}else if (TextUtils.isEmpty(region)) {
			showToast("请填写所在地区!");
			return;
		}else if (TextUtils.isEmpty(detailedAddress)) {
			showToast("请填写详细地址!");
			return;
		}
		
		getActivity().finish();
		
	}

}
