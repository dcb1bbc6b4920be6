/*
 * Shows one message as a web page: initData wires the title bar's back icon to onClick, which
 * finishes the activity, and loads the intent's url into the WebView.
 */
package com.example.nzkjcdz.ui.msg.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * A message's page: the address of the "url" extra, in a WebView.
 */
public class MsgDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("消息详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon closes the page; other clicks do nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
