/*
 * Puts a new SelectGunFragment into the set container of the shared activity_collection layout,
 * replacing anything already there. The activity handles no clicks itself.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.scan.fragment.SelectGunFragment;

/**
 * The gun choice: hosts SelectGunFragment, which reads the "scanInfo" extra of this intent.
 */
public class SelectActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SelectGunFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected View getTitleBar() {
        // Null because the hosted fragment binds and fills its own titleBar view.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
