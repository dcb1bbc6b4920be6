/*
 * Binds SearchInfo items to rows of the layout given to the constructor, setting tv_name and
 * tv_distance through the BGA view holder helper.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;

/**
 * One search result a row: its name, and a station's distance.
 */
public class SearchAdpter extends BGARecyclerViewAdapter<SearchInfo> {

    public SearchAdpter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchInfo model) {
        helper.setText(R.id.tv_name, model.name);
        // TextUtils.isEmpty covers both null and "", so a result without a distance shows a blank
        // field instead of "nullkm"; "1.2" shows as "1.2km".
        helper.setText(R.id.tv_distance, TextUtils.isEmpty(model.distance) ? "" : model.distance + "km");
    }
}
