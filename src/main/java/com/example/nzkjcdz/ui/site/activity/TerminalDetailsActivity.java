package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.TerminalDetailsFragment;

/**
 * The details of a gun, opened by the scan and the gun choice: hosts TerminalDetailsFragment with
 * this intent's extras ("pileid", "gunno", "GW") as its arguments.
 */
public class TerminalDetailsActivity extends BaseActivity {

    @Override
    protected void initData() {
        TerminalDetailsFragment fragment = new TerminalDetailsFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.set, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
