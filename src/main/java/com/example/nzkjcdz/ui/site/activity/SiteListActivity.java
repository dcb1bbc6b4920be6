/*
 * Shows the station list by placing a new SiteListFragment in the R.id.set container of the
 * activity_collection layout, the same layout and container SiteDetailActivity uses; it passes on
 * no extras and handles no clicks itself.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.SiteListFragment;

/**
 * The stations of the current city: hosts SiteListFragment.
 */
public class SiteListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SiteListFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
