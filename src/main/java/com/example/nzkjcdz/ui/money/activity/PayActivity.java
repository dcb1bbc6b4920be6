package com.example.nzkjcdz.ui.money.activity;

import com.example.nzkjcdz.ui.UnrealizedActivity;

/**
 * The top-up page: the code gives it no content, so it is the not-available page.
 */
public class PayActivity extends UnrealizedActivity {
}
