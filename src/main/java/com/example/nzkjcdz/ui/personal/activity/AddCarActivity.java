/*
 * Gives the add-car form a screen of its own: initData swaps a new AddCarFragment into R.id.set of
 * the shared activity_collection layout, and getTitleBar returns null, so the activity supplies no
 * title bar of its own.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.personal.fragment.AddCarFragment;

/**
 * Hosts AddCarFragment (adding a car), opened from the personal tab's car entries.
 */
public class AddCarActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new AddCarFragment()).commit();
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
