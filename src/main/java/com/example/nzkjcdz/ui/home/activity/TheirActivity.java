/*
 * Works like the other container activities. It inflates activity_collection, and initData puts a
 * new TheirFragment into R.id.set. It returns no title bar and handles no clicks, so the screen's
 * content and controls belong to the fragment.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.fragment.TheirFragment;

/**
 * The green home (绿色家园): hosts TheirFragment, which leads to the purchase form.
 */
public class TheirActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new TheirFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
