/*
 * Gives the message list a screen of its own: initData puts a new MessageFragment into R.id.set of
 * the shared activity_collection layout, and getTitleBar returns null because the fragment binds
 * and shows its own title bar.
 */
package com.example.nzkjcdz.ui.msg.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.msg.fragment.MessageFragment;

/**
 * Hosts MessageFragment, the member's messages.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new MessageFragment()).commit();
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
