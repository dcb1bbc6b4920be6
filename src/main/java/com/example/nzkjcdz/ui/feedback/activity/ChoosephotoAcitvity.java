/*
 * Hosts ChoosephotoFragment in this activity. initData places the fragment in the R.id.set
 * container of the activity_personal layout. The activity supplies no title bar view and does
 * nothing on clicks.
 */
package com.example.nzkjcdz.ui.feedback.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.feedback.fragment.ChoosephotoFragment;

public class ChoosephotoAcitvity extends BaseActivity {
    @Override
    protected void initData() {
        // replace, not add, so any fragment already in R.id.set is removed before this one is
        // added.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ChoosephotoFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
