/*
 * Lists every station of App's current city. initData labels the city button, attaches a
 * SiteAdapter and makes pull-down refresh rerun getNetworkRequest. Each run posts the city to
 * queryGlobalSearch, sets each station's distance through the one-argument Utils.getDistance and
 * hands the stations to the adapter in the order the server gives. A row click goes through
 * SiteDetailActivity.open; of the clickable views only tv_list_key leads somewhere other than
 * UnrealizedActivity.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SiteAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The stations of the current city (App.cityName, "全国" for all) from queryGlobalSearch, with pull
 * to refresh; ll_empty when there are none. tv_list_key opens the search, a row the station. The
 * city, sorting and filters are not offered yet.
 */
public class SiteListFragment extends BaseFragment implements BGAOnRVItemClickListener {

    @BindView(R.id.ll_empty)
    RelativeLayout mViewEmpty;
    @BindView(R.id.tv_list_key)
    TextView mTvListKey;
    @BindView(R.id.btn_list_clear)
    Button mBtnListClear;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.bt_city)
    Button bt_city;
    @BindView(R.id.rg_comment)
    RadioGroup mRgComment;
    @BindView(R.id.iv_amap)
    ImageView iv_amap;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.rb_sort)
    RadioButton rb_sort;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.ll_site_stake)
    LinearLayout ll_site_stake;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.cb_havefree)
    CheckBox cb_havefree;
    @BindView(R.id.cb_appointment)
    CheckBox cb_appointment;
    @BindView(R.id.cb_open_all_day)
    CheckBox cb_open_all_day;
    @BindView(R.id.cb_times)
    CheckBox cb_times;
    @BindView(R.id.cb_parkings)
    CheckBox cb_parkings;

    /**
     * Created in initData; getNetworkRequest and onRVItemClick use it, so both rely on initData
     * having run first.
     */
    private SiteAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_list;
    }

    @Override
    protected void initData() {
        // The button shows the raw city name, including "全国", while the request translates that
        // label to "中国".
        bt_city.setText(App.getInstance().cityName);
        adapter = new SiteAdapter(mRecyclerView, R.layout.item_site);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        // Only pull-down refresh is used; the request carries no page, so each reply is the whole
        // list and load-more is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses the same request; its callbacks end the refresh on both success
                // and failure.
                getNetworkRequest();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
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
                        // The refresh is ended first on both outcomes, before any toast or list
                        // change.
                        mRefreshLayout.finishRefresh();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        mRefreshLayout.finishRefresh();
                        AllSiteInfo info = new Gson().fromJson(result, AllSiteInfo.class);
                        // failReason is compared as the string "0"; on any other value the
                        // previous list stays and the server's message is toasted.
                        if (!"0".equals(info.failReason)) {
                            showToast(info.message);
                            return;
                        }
                        for (SiteInfo site : info.stations) {
                            // Coordinates arrive as strings with x as the latitude; distance is
                            // the only field the phone adds, and the list is not sorted by it.
                            site.distance = Utils.getDistance(new LatLng(Double.parseDouble(site.x), Double.parseDouble(site.y)));
                        }
                        adapter.setData(info.stations);
                        // The empty view follows each reply, so a refresh that returns stations
                        // hides it again.
                        mViewEmpty.setVisibility(info.stations.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }).star(socket);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The tapped station is passed whole; open reads its opening state and builds the detail
        // extras from it.
        SiteDetailActivity.open(this, adapter.getItem(position));
    }

    @OnClick({R.id.tv_list_key, R.id.bt_city, R.id.rb_sort, R.id.ll_site_stake, R.id.rb_home,
            R.id.ll_site_comment, R.id.rb_screen, R.id.ll_site_region, R.id.rb_region})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_list_key:
                // The search field is the only bound view with its own destination; every other
                // one falls to the default.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }
}
