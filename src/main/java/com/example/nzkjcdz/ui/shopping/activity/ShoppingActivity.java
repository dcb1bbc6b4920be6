package com.example.nzkjcdz.ui.shopping.activity;

import com.example.nzkjcdz.ui.UnrealizedActivity;

/**
 * The vending page of a scanned device: the code gives it no content, so it is the not-available
 * page.
 */
public class ShoppingActivity extends UnrealizedActivity {
}
