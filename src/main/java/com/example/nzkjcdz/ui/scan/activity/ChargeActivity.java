package com.example.nzkjcdz.ui.scan.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.scan.fragment.ChargeSonFragmentTwo;

/**
 * The member's charge: hosts the charging screen (ChargeSonFragmentTwo), which gives way to the
 * bill (ChargeFinishFragment) when the charge stops.
 */
public class ChargeActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ChargeSonFragmentTwo()).commit();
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
