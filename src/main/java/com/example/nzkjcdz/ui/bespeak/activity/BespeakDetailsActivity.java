package com.example.nzkjcdz.ui.bespeak.activity;

import com.example.nzkjcdz.ui.UnrealizedActivity;

/**
 * A booking's details (extra "appointBillId").
 */
public class BespeakDetailsActivity extends UnrealizedActivity {
}
