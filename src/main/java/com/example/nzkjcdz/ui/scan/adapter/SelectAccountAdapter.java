/*
 * Binds each SelectGunInfo.Spilelist to one item_select_gun row. BGARecyclerViewAdapter calls
 * fillData for each position it shows.
 */
package com.example.nzkjcdz.ui.scan.adapter;

import android.support.v7.widget.RecyclerView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.scan.bean.SelectGunInfo;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * The guns of a pile, one row each: its number and its state.
 */
public class SelectAccountAdapter extends BGARecyclerViewAdapter<SelectGunInfo.Spilelist> {

    public SelectAccountAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_gun);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SelectGunInfo.Spilelist model) {
        // The gun number gets the 号枪 suffix, so gunno "2" reads 2号枪. The state text is shown
        // exactly as the server sends it.
        helper.setText(R.id.tv_gun_no, model.gunno + "号枪");
        helper.setText(R.id.tv_state, model.state);
    }
}
