/*
 * Lists the stations nearest a searched place. initData reads the place from the arguments and
 * wires the title bar and a SiteAdapter. getNetworkRequest then asks queryGlobalSearch for every
 * station of App's current city, works out each station's distance from the place, sorts ascending
 * and hands the list to the adapter. A row click goes through SiteDetailActivity.open, which may
 * show a toast and delay the start according to the station's opening state.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SiteAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;

/**
 * The stations near a place of the search (argument "SearchInfo": latitude x, longitude y), nearest
 * first, from the stations of the current city; a row opens the station.
 */
public class SearchListFragment extends BaseFragment implements BGAOnRVItemClickListener {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteAdapter adapter;
    private SearchInfo place;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected void initData() {
        // getNetworkRequest reads place for every distance, so this must run first; a missing
        // argument fails on the next line.
        place = (SearchInfo) getArguments().getSerializable("SearchInfo");
        titleBar.setTitle(place.name);
        titleBar.setBackVisibility(View.VISIBLE);
        // The fragment itself is the back button's listener; onClick finishes the fragment on
        // iv_back.
        titleBar.setBackOnClick(this);
        adapter = new SiteAdapter(recyclerView, R.layout.item_site);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        String city = App.getInstance().cityName;
        // The all-country label "全国" is sent as "中国"; any other city name is sent as is.
        jsonObject.addProperty("position", city.equals("全国") ? "中国" : city);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryGlobalSearch)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        AllSiteInfo info = new Gson().fromJson(result, AllSiteInfo.class);
                        // failReason arrives as a String here, so it is compared with "0" as text;
                        // any other value shows the server's message and leaves the list
                        // unchanged.
                        if (!"0".equals(info.failReason)) {
                            showToast(info.message);
                            return;
                        }
                        for (SiteInfo site : info.stations) {
                            // Distance is measured from the place (x latitude, y longitude) to the
                            // station, whose coordinates come as strings and are parsed first.
                            site.distance = Utils.getDistance(place.x, place.y, Double.parseDouble(site.x), Double.parseDouble(site.y));
                        }
                        Collections.sort(info.stations, new Comparator<SiteInfo>() {
                            @Override
                            public int compare(SiteInfo a, SiteInfo b) {
                                // Sorting parses the distance strings so the order is numeric:
                                // "9.5" comes before "10.2", where string order would reverse
                                // them.
                                return Double.compare(Double.parseDouble(a.distance), Double.parseDouble(b.distance));
                            }
                        });
                        adapter.setData(info.stations);
                    }
                }).star(socket);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        SiteDetailActivity.open(this, adapter.getItem(position));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishFragment();
        }
    }
}
