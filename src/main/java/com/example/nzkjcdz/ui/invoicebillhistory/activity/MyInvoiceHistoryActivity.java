package com.example.nzkjcdz.ui.invoicebillhistory.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.fragment.InvoiceListFragment;

/**
 * The member's invoice history (InvoiceListFragment); its rows open their details in the same container.
 */
public class MyInvoiceHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new InvoiceListFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
