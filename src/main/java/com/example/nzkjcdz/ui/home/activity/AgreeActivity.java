package com.example.nzkjcdz.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * Shows an agreement: the text of the "Protocol" extra; "type" "2" is the privacy policy, else the
 * user agreement.
 */
public class AgreeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree;
    }

    @Override
    protected void initData() {
        boolean privacy = "2".equals(getIntent().getStringExtra("type"));
        show(privacy ? "隐私协议" : "用户协议", getIntent().getStringExtra("Protocol"));
    }

    /** Shows the title and the text in the agreement layout. */
    protected void show(String title, String text) {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
