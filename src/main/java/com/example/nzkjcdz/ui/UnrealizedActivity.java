/*
 * Shows a page titled 敬请期待 with a back arrow and nothing else. The title bar hands its back clicks
 * to this activity, and onClick finishes it only for the view with id iv_back.
 */
package com.example.nzkjcdz.ui;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

import butterknife.BindView;

/**
 * The "not available yet" page, for what the app does not offer yet.
 */
public class UnrealizedActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unrealized;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("敬请期待");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
