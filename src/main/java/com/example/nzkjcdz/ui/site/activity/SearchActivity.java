/*
 * initData registers with EventBus, and onDestroy unregisters before calling super. Between those
 * two calls, every SearchEvent from SearchFragment starts an AMap input-tips query on the main
 * thread. The query is filtered by App.cityName, and its result is sent back as a PoiItemEvent.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.event.PoiItemEvent;
import com.example.nzkjcdz.ui.site.event.SearchEvent;
import com.example.nzkjcdz.ui.site.fragment.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The search: hosts SearchFragment and answers its SearchEvent with the map's places for the
 * keyword in the current city (AMap's input tips), as a PoiItemEvent.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SearchFragment()).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        String city = App.getInstance().cityName;
        // "全国" becomes an empty city, which leaves the query without a city filter. Any other name
        // filters the tips to that city.
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(event.getKey(), "全国".equals(city) ? "" : city));
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int rCode) {
                // Only a success code posts results. Other codes post nothing, so the search view
                // keeps its previous list.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // The tips are copied into a new ArrayList for the event.
                    EventBus.getDefault().post(new PoiItemEvent(new ArrayList<>(tips)));
                }
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
