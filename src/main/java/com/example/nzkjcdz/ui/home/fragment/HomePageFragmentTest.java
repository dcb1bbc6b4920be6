package com.example.nzkjcdz.ui.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.carrenting.activity.PileBuildingActivity;
import com.example.nzkjcdz.ui.home.activity.TheirActivity;
import com.example.nzkjcdz.ui.home.bean.JsonCityList;
import com.example.nzkjcdz.ui.home.bean.JsonUpdatePageView;
import com.example.nzkjcdz.ui.home.util.MyScrollView;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.msg.activity.MessageActivity;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.SiteListActivity;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * The home tab's page: the banner and the adverts (updatePageView, again on a pull), the city that
 * the stations and the search follow (picked from cityList), the entries to the stations, the
 * scan, the recharge, the service tab, the member's booking, the messages (view_read counts the
 * ones not seen yet) and the shortcuts.
 */
public class HomePageFragmentTest extends BaseFragment {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_ss)
    LinearLayout ll_ss;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.bt_city)
    Button bt_city;
    @BindView(R.id.banner_notice)
    Banner bannerNotice;
    @BindView(R.id.tv_list_key)
    TextView tv_list_key;
    @BindView(R.id.gv_advertisement)
    NoScrollGridView gv_advertisement;
    @BindView(R.id.scroll_view)
    MyScrollView scroll_view;
    @BindView(R.id.view_read)
    TextView view_read;
    @BindView(R.id.rl_charging)
    RelativeLayout rl_charging;
    @BindView(R.id.rl_recharge)
    RelativeLayout rl_recharge;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @BindView(R.id.ll_sss)
    LinearLayout ll_sss;

    private BGAAdapterViewAdapter<JsonUpdatePageView.Advertisement> adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initData() {
        bt_city.setText(App.getInstance().cityName);
        adapter = new BGAAdapterViewAdapter<JsonUpdatePageView.Advertisement>(getActivity(), R.layout.item_advertisement) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, JsonUpdatePageView.Advertisement model) {
                helper.setText(R.id.tv_title, model.title);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.imageUrl, helper.getImageView(R.id.iv_advertisement));
            }
        };
        gv_advertisement.setAdapter(adapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNetworkRequest();
                showUnread();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.updatePageView)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            showToast("连接失败,请稍后再试!");
                        }
                    }

                    @Override
                    public void onPostResponse(String result) {
                        if (mRefreshLayout == null) {
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        JsonUpdatePageView info = new Gson().fromJson(result, JsonUpdatePageView.class);
                        if (info.failReason != 0) {
                            showToast(info.message);
                            return;
                        }
                        bannerNotice.setImages(info.banners).setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) path, imageView);
                            }
                        }).start();
                        adapter.setData(info.advertisements);
                    }
                }).star(socket);
    }

    /** Back on the page (also from the messages): counts again the messages not seen yet. */
    @Override
    public void onResume() {
        super.onResume();
        showUnread();
    }

    /** view_read shows how many of the member's messages the local database has not seen. */
    private void showUnread() {
        if (App.getInstance().getToken() == null) {
            view_read.setVisibility(View.GONE);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.querySellerMessage)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                    }

                    @Override
                    public void onPostResponse(String result) {
                        MessageInfo info = new Gson().fromJson(result, MessageInfo.class);
                        if (view_read == null || info.failReason != 0) {
                            return;
                        }
                        Set<String> seen = new HashSet<>();
                        for (MessageDBInfo message : App.getInstance().daoSession.getMessageDBInfoDao().loadAll()) {
                            seen.add(message.getMsgId());
                        }
                        int unread = 0;
                        for (MessageInfo.MessageReports message : info.messageReports) {
                            if (!seen.contains(message.id)) {
                                unread++;
                            }
                        }
                        view_read.setText(String.valueOf(unread));
                        view_read.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                    }
                }).star(socket);
    }

    /** The cities of cityList, after "全国" (all of them); the one picked becomes App.cityName. */
    private void chooseCity() {
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.cityList)
                .setContentJson(new JsonObject().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        JsonCityList info = new Gson().fromJson(result, JsonCityList.class);
                        if (info.failReason != 0) {
                            showToast(info.message);
                            return;
                        }
                        final String[] cities = new String[info.cityList.size() + 1];
                        cities[0] = "全国";
                        for (int i = 0; i < info.cityList.size(); i++) {
                            cities[i + 1] = info.cityList.get(i).cityName;
                        }
                        new AlertDialog.Builder(getActivity()).setTitle("选择城市")
                                .setItems(cities, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        App.getInstance().cityName = cities[which];
                                        bt_city.setText(cities[which]);
                                    }
                                }).show();
                    }
                }).star(socket);
    }

    @OnClick({R.id.bt_city, R.id.tv_list_key, R.id.rl_charging, R.id.rl_recharge, R.id.rl_service,
            R.id.rl_collect, R.id.rl_order, R.id.rl_subscribe, R.id.iv_notice, R.id.ll_1, R.id.ll_2,
            R.id.ll_3, R.id.ll_4})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_city:
                chooseCity();
                break;
            case R.id.tv_list_key:
                startActivity(new Intent(getActivity(), SiteListActivity.class));
                break;
            case R.id.rl_charging:
                // any mark but "0" is the charge flow
                startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("mark", "1"));
                break;
            case R.id.rl_recharge:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.rl_service:
                ((HomeFragment) getParentFragment()).showPage(1);
                break;
            case R.id.rl_subscribe:
                BespeakDetailsActivity.openCurrent(this);
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_1:
            case R.id.ll_2:
            case R.id.ll_3:
                // Constants.HOME_THEIR: the shortcut (1 to 3) that is the green home
                int shortcut = view.getId() == R.id.ll_1 ? 1 : view.getId() == R.id.ll_2 ? 2 : 3;
                startActivity(new Intent(getActivity(), shortcut == Constants.HOME_THEIR ? TheirActivity.class : UnrealizedActivity.class));
                break;
            case R.id.ll_4:
                startActivity(new Intent(getActivity(), PileBuildingActivity.class));
                break;
            default:
                // the collected stations and the orders: their screens are not in the app yet
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }
}
