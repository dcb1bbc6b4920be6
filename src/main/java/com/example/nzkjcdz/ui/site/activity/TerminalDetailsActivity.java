package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * The details of a gun (extras "pileid", "gunno", "GW"), opened by the scan and the gun choice.
 * Only its title so far.
 */
public class TerminalDetailsActivity extends BaseActivity {

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("终端详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminal_details;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
