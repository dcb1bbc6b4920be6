package com.example.nzkjcdz.ui.record.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.record.fragment.AskReceiptsFragment;

/**
 * The invoice form (AskReceiptsFragment), which reads this intent: "tag" ("2" a new invoice on the
 * bills, "1" re-applying for "invoiceId"), "allprice" (fen, as a String), "billIds" (a String
 * list), "tvInvoiceMoney" (the invoice item).
 */
public class AskReceiptActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new AskReceiptsFragment()).commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
