/*
 * Shows the pile application form by putting a new PileBuildingFragment into the R.id.set
 * container of activity_collection. It has no title bar of its own and ignores clicks, leaving
 * both to the fragment.
 */
package com.example.nzkjcdz.ui.carrenting.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.carrenting.fragment.PileBuildingFragment;

/**
 * Applying for a home charging pile: hosts PileBuildingFragment.
 */
public class PileBuildingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new PileBuildingFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
