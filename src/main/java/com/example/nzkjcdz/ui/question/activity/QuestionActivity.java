/*
 * Puts a new QuestionFragment into R.id.set of the shared activity_collection layout when initData
 * runs; it has no title bar of its own and ignores clicks.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.QuestionFragment;

/**
 * Hosts QuestionFragment, the charging FAQ.
 */
public class QuestionActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new QuestionFragment()).commit();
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
