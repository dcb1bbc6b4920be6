/*
 * Merges two sources of results into one list: stations from the server whose names contain the
 * keyword, and up to three place tips that arrive over EventBus as PoiItemEvent. A search starts
 * from the keyboard search action or tv_search; it clears the list, posts a SearchEvent with the
 * keyword and requests stations for the current city. The network callback and onPoiItemEvent both
 * append to the same list field and each re-sorts it before passing it to the adapter. Tapping a
 * station checks its opening state and opens SiteDetailActivity; tapping a place opens
 * SearchListFragment.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SearchAdpter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.event.PoiItemEvent;
import com.example.nzkjcdz.ui.site.event.SearchEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment implements BGAOnRVItemClickListener {


    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.bt_back)
    TextView bt_back;
    @BindView(R.id.et_list_key)
    EditText et_list_key;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchAdpter adpter;
    /**
     * Shared by both result sources and indexed by onRVItemClick, so it must keep the same order
     * as the data given to the adapter.
     */
    private ArrayList<SearchInfo> list = new ArrayList<>();
    @BindView(R.id.ll_position)
    LinearLayout ll_position;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so PoiItemEvents are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        //recyclerView的初始化
        adpter = new SearchAdpter(recyclerView, R.layout.itme_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adpter);
        adpter.setOnRVItemClickListener(this);
        et_list_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other editor
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = et_list_key.getText().toString().trim();
                    if (key.equals("")) {
                        showToast( "请输入需要搜索的内容!");
                    } else {
                        LoadUtils.showWaitProgress(getActivity(),"");
                        Utils.hideSoftKeyBoard(et_list_key, getActivity());
                        // SearchEvent subscribers are notified before the station request starts;
                        // this code does the same steps as the tv_search click.
                        EventBus.getDefault().post(new SearchEvent(key));
                        search(key);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    //刷新数据
    private void search(String key) {
        // Clearing before the request drops the previous keyword's results; both callbacks then
        // add to the emptied list.
        list.clear();
        getDatas(key);
    }

    //联网获取站点数据
    private void getDatas(final String mKeyWord) {

        JsonObject jsonObject = new JsonObject();
        // The keyword itself is not sent; the body carries only the position: App's city name,
        // with 全国 replaced by 中国.
        if(App.getInstance().cityName.equals("全国")){
            jsonObject.addProperty("position", "中国");
        }else {
            jsonObject.addProperty("position",App.getInstance().cityName);
        }
        // RequestURL.isBoss picks which of the two global search interfaces is called.
        String url =RequestURL.isBoss?RequestURL.queryAllGlobalSearch:RequestURL.queryGlobalSearch;
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(url)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            LoadUtils.dissmissWaitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("站点列表", result);

                        try {
                            LoadUtils.dissmissWaitProgress();
                            LogUtils.logjson(result);
                            if (result != null) {
                                Gson gson = new Gson();
                                AllSiteInfo info = gson.fromJson(result, AllSiteInfo.class);
                                // failReason is compared as a string; only "0" shows ll_position
                                // and adds matching stations.
                                if (info.failReason.equals("0")) {
                                    ll_position.setVisibility(View.VISIBLE);
                                    for (SiteInfo siteInfo : info.stations) {
                                        String name = siteInfo.name;
                                        // The station's y is used as longitude and x as latitude;
                                        // null coordinates fall back to "0" so Double.valueOf does
                                        // not throw.
                                        String longitude = siteInfo.y;
                                        String latitude = siteInfo.x;
                                        if(longitude==null){
                                            longitude="0";
                                        }
                                        if(latitude==null){
                                            latitude="0";
                                        }
                                        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                                        // Distance is computed for every station, before the name
                                        // filter decides whether it is kept.
                                        String distance = Utils.getDistance(latLng);
                                        double x = Double.valueOf(latitude);
                                        double y = Double.valueOf(longitude);

                                        LatLng l = new LatLng(x, y);
                                        // Case-sensitive substring match on the station name, e.g.
                                        // the keyword 站 keeps any name containing that character.
                                        if (name.contains(mKeyWord)) {
                                            SearchInfo searchInfo = new SearchInfo();
                                            searchInfo.name = name;
                                            // type 2 marks a station; onRVItemClick uses it to
                                            // choose site details over SearchListFragment.
                                            searchInfo.type = 2;
                                            searchInfo.id = siteInfo.id;
                                            searchInfo.amCloseTime = siteInfo.amCloseTime;
                                            searchInfo.amOpenTime = siteInfo.amOpenTime;
                                            searchInfo.pmCloseTime = siteInfo.pmCloseTime;
                                            searchInfo.pmOpenTime = siteInfo.pmOpenTime;
                                            searchInfo.distance = distance;
                                            list.add(searchInfo);
                                        }

                                    }


                                }
                                // The sort runs even when failReason is not "0", so place tips
                                // already in the list are still reordered and shown.
                                Collections.sort(list);
                                adpter.setData(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }



                }).star(socket);

    }



    @Override
    @OnClick({R.id.tv_search, R.id.bt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String key = et_list_key.getText().toString().trim();
                if (key.equals("")) {
                    showToast("请输入需要搜索的内容!");
                } else {
                    LoadUtils.showWaitProgress(getActivity(),"");
                    Utils.hideSoftKeyBoard(et_list_key, getActivity());
                    EventBus.getDefault().post(new SearchEvent(key));
                    search(key);
                }
                break;
            case R.id.bt_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching the fragment while its view is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * When true, onPoiItemEvent empties the list and shows nothing; it starts false.
     */
    private boolean isClear=false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiItemEvent(PoiItemEvent event) {
        LoadUtils.dissmissWaitProgress();
        Utils.out("isClear111111",isClear+"----"+event.getPoiList());

        ArrayList<Tip> poiList = event.getPoiList();
        if (poiList != null) {
            // At most three tips are taken: the first three when there are more, otherwise all,
            // e.g. 5 tips add 3 entries and 2 tips add 2.
            if (poiList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    SearchInfo info = new SearchInfo();
                    Tip tip = poiList.get(i);
                    String name = tip.getName();
                    info.name = name;
                    // type 1 marks a place tip; its latitude goes to x and its longitude to y.
                    info.type = 1;
                    double latitude = tip.getPoint().getLatitude();
                    double longitude = tip.getPoint().getLongitude();
                    info.x = latitude;
                    info.y = longitude;
                    list.add(info);
                }
            } else {
                for (Tip tip : poiList) {
                    SearchInfo info = new SearchInfo();
                    String name = tip.getName();
                    info.name = name;
                    info.type = 1;
                    double latitude = tip.getPoint().getLatitude();
                    double longitude = tip.getPoint().getLongitude();
                    info.x = latitude;
                    info.y = longitude;
                    list.add(info);
                }
            }
        }
        Collections.sort(list);
        Utils.out("isClear",""+isClear);
        if(isClear==true){
            list.clear();
            adpter.setData(list);
        }else {
            adpter.setData(list);
            adpter.notifyDataSetChangedWrapper();
        }
    }
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Utils.hideSoftKeyBoard(et_list_key,getActivity());
        // position indexes list directly, which matches the rows because the same list object was
        // given to adpter.setData.
        SearchInfo info = list.get(position);
        final  SiteInfo finalData = new SiteInfo();
        finalData.id = info.id;
        finalData.name = info.name;

        finalData.amCloseTime = info.amCloseTime;
        finalData.amOpenTime = info.amOpenTime;
        finalData.pmCloseTime = info.pmCloseTime;
        finalData.pmOpenTime = info.pmOpenTime;
        // Only stations (type 2) go through the opening-time check; every other type is handled as
        // a place tip.
        if(info.type==2){
            //点击站点中的数据
            if(finalData!=null){
                // Utils.isAllTimeOpen is evaluated again in each branch: tags 0 and 3 open details
                // at once, tag 1 after 500 ms with the upgrade notice, tag 2 after 3000 ms with
                // the opening hours shown.
                if(Utils.isAllTimeOpen(finalData).tag==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", "" + finalData.id);
                    bundle.putString("name", finalData.name);
                    bundle.putBoolean("izHaveVendingMachine",finalData.izHaveVendingMachine);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }else if(Utils.isAllTimeOpen(finalData).tag==1){
                    //升级中
                    showLongToast("站点升级中，请选择其他站点");
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", "" + finalData.id);
                            bundle.putString("name", finalData.name);
                            // Only the tag 1 path passes the extra "tag" set to "1" to
                            // SiteDetailActivity.
                            bundle.putString("tag", "" + 1);
                            bundle.putBoolean("izHaveVendingMachine",finalData.izHaveVendingMachine);
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    },500);

                }else if(Utils.isAllTimeOpen(finalData).tag==2){
                    mHandler = new Handler();
                    //未在站点运营时间
                    showLongToast("未在站点运营时间，运营时间为"+Utils.isAllTimeOpen(finalData).allopentime);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", "" + finalData.id);
                            bundle.putString("name", finalData.name);
                            bundle.putBoolean("izHaveVendingMachine",finalData.izHaveVendingMachine);
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    },3000);

                }else if(Utils.isAllTimeOpen(finalData).tag==3){
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", "" + finalData.id);
                    bundle.putString("name", finalData.name);
                    bundle.putBoolean("izHaveVendingMachine",finalData.izHaveVendingMachine);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        }else {
            //点击搜索引擎中的数据
            SearchListFragment listFragment = new SearchListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchInfo",info);
            listFragment.setArguments(bundle);
            switchContentAndAddToBackStack(listFragment,"SearchListFragment");
        }
    }
}
