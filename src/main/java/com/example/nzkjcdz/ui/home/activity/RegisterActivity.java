/*
 * A bare container: it inflates the shared activity_collection layout, and initData places a new
 * RegisterFragment into its R.id.set view. It has no title bar and no click handling of its own,
 * so the fragment owns the whole screen.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.fragment.RegisterFragment;

/**
 * Hosts RegisterFragment (register with an SMS code).
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RegisterFragment()).commit();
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
