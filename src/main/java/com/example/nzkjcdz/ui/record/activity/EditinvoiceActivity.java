package com.example.nzkjcdz.ui.record.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.record.fragment.EditinvoiceFragment;

/**
 * Edits a saved invoice title (EditinvoiceFragment), given by the String extras "id",
 * "InvoiceRiseType", "IsDefault" ("true"/"false"), "InvoiceRise", "DutyParagraph" and "Email".
 */
public class EditinvoiceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new EditinvoiceFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
