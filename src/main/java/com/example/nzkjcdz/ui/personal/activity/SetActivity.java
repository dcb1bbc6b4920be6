/*
 * Does no work beyond the fragment transaction: replace clears whatever R.id.set held before
 * adding a new SetFragment, and with getTitleBar returning null and an empty onClick the activity
 * adds no title bar or click handling of its own.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.personal.fragment.SetFragment;

/**
 * Settings: hosts SetFragment in the R.id.set container of R.layout.activity_collection.
 */
public class SetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SetFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
