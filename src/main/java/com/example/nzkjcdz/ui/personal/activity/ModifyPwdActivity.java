/*
 * Gives the forgot-password form a screen of its own: initData swaps a new ModifyPwdFragment into
 * R.id.set of the shared activity_collection layout; getTitleBar returns null because the fragment
 * shows its own title bar, and its back click finishes this activity.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.personal.fragment.ModifyPwdFragment;

/**
 * Hosts ModifyPwdFragment (forgot password: a new one by SMS code).
 */
public class ModifyPwdActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ModifyPwdFragment()).commit();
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
