package com.example.nzkjcdz.ui.home.activity;

/**
 * Shows the privacy policy, the text of the "Privacy" extra.
 */
public class PrivacyActivity extends AgreeActivity {

    @Override
    protected void initData() {
        show("隐私协议", getIntent().getStringExtra("Privacy"));
    }
}
