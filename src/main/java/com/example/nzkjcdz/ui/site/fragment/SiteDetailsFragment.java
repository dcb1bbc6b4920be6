/*
 * Shows one station and lets the member collect it. initData takes siteId and the provisional name
 * from the arguments; getNetworkRequest posts them with the token to queryStationDatil, and show
 * fills every field from the reply. siteId and izCollection are the state shared with collect,
 * which sends the same token and stationId body to the collect or cancel endpoint and updates the
 * star only after success. onClick routes the bound areas to collecting, feedback, KfActivity, the
 * scanner or UnrealizedActivity.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.FeedbackActivity;
import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * A station (argument "siteId", and its "name" until the details come): pictures, name, address,
 * rating, prices, company, phone, opening time and pile counts from queryStationDatil.
 * rl_collection collects it or no longer (collectTwo, cancelCollectTwo); iv_collection shows which.
 * Scanning, the site feedback, customer service and the rest are not offered here yet.
 */
public class SiteDetailsFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.tv_subsidy)
    TextView tv_subsidy;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_appointPrice)
    TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice)
    TextView tv_parkingPrice;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.tv_text_discount)
    TextView tv_text_discount;
    @BindView(R.id.tv_vending_machine)
    TextView tv_vending_machine;
    @BindView(R.id.tv_arrow)
    TextView tv_arrow;
    @BindView(R.id.tv_fast_number)
    TextView tv_fast_number;
    @BindView(R.id.piletotalcount)
    TextView piletotalcount;
    @BindView(R.id.totalcount)
    TextView totalcount;
    @BindView(R.id.tv_distance_two)
    TextView tv_distance_two;
    @BindView(R.id.rl_collection)
    RelativeLayout rl_collection;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.rl_site_fix_error)
    RelativeLayout rl_site_fix_error;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_Parkinglock)
    RelativeLayout rl_Parkinglock;
    @BindView(R.id.rl_Reservation)
    RelativeLayout rl_Reservation;

    /**
     * Set once in initData and sent in every request body built by request().
     */
    private String siteId;
    /**
     * Mirrors the star shown; it is written only through showCollection, so the field and the icon
     * change together.
     */
    private boolean izCollection;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_details;
    }

    @Override
    protected void initData() {
        siteId = getArguments().getString("siteId");
        // The name from the list shows while the details load and is replaced in show.
        tv_site_name.setText(getArguments().getString("name"));
    }

    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryStationDatil)
                .setContentJson(request().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        SiteDetailInfo info = new Gson().fromJson(result, SiteDetailInfo.class);
                        // A failReason of 0 means success here, compared as an int unlike
                        // AllSiteInfo's string; anything else shows the message and keeps the
                        // provisional name.
                        if (info.failReason == 0) {
                            show(info.station);
                        } else {
                            showToast(info.message);
                        }
                    }
                }).star(socket);
    }

    /**
     * The details request and both collect requests use this body, so a field added here goes to
     * all three endpoints.
     */
    private JsonObject request() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("stationId", siteId);
        return jsonObject;
    }

    private void show(SiteInfo station) {
        tv_site_name.setText(station.name);
        rating_bar.setRating(station.score);
        tv_address.setText(station.address);
        // x is the latitude and y the longitude; the one-argument getDistance returns a string,
        // and an empty one leaves the field blank instead of showing a bare "km".
        String distance = Utils.getDistance(new LatLng(Double.parseDouble(station.x), Double.parseDouble(station.y)));
        tv_distance.setText(TextUtils.isEmpty(distance) ? "" : distance + "km");
        tv_electricity.setText(station.electricityPrice + "元/度");
        tv_servicePrice.setText(station.servicePrice + "元/度");
        tv_appointPrice.setText(station.appointPrice + "元/次");
        tv_parkingPrice.setText(station.parkingPrice + "元/小时");
        tv_company.setText(station.company);
        tv_call.setText(station.phone);
        Utils.OpenTime open = Utils.isAllTimeOpen(station);
        // Tag 3 shows all-day opening, tag 1 the upgrade notice, and every other tag the opening
        // hours text from Utils.OpenTime.
        tv_time.setText(open.tag == 3 ? "全天开放" : open.tag == 1 ? "站点升级中" : open.allopentime);
        // The counts are turned into strings first because TextView.setText(int) would treat the
        // number as a resource id.
        tv_fast_number.setText("" + station.fastCount);
        piletotalcount.setText("" + station.slowCount);
        // The total is the sum of both counts, e.g. 4 fast and 6 slow show "10".
        totalcount.setText("" + (station.fastCount + station.slowCount));
        tv_vending_machine.setVisibility(station.izHaveVendingMachine ? View.VISIBLE : View.GONE);
        // Seeds izCollection from the server so the first tap on rl_collection knows which
        // endpoint to call.
        showCollection(station.izCollection);
        // Without pictures the banner is left unstarted and empty.
        if (station.pictures != null) {
            mBanner.setImages(station.pictures).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each path is a picture URL string handed to Universal Image Loader's shared
                    // instance.
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) path, imageView);
                }
            }).start();
        }
    }

    private void showCollection(boolean collected) {
        izCollection = collected;
        iv_collection.setImageResource(collected ? R.mipmap.site_collection_yes : R.mipmap.site_collection_no);
    }

    /** Collects the station, or no longer when it is collected. */
    private void collect() {
        LoadUtils.showWaitProgress(getActivity(), "");
        // The state is captured when the request is sent, so the reply flips the star relative to
        // that state, not to whatever it is when the reply arrives.
        final boolean cancel = izCollection;
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(cancel ? RequestURL.cancelCollect : RequestURL.collect)
                .setContentJson(request().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        SiteDetailInfo info = new Gson().fromJson(result, SiteDetailInfo.class);
                        if (info.failReason == 0) {
                            // On success the star shows the opposite of what was sent: collecting
                            // sets it, cancelling clears it.
                            showCollection(!cancel);
                            showToast(cancel ? "已取消收藏" : "收藏成功");
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast(info.message);
                        }
                    }
                }).star(socket);
    }

    @OnClick({R.id.rl_collection, R.id.rl_site_fix_error, R.id.rl_kf, R.id.rl_scan,
            R.id.rl_Parkinglock, R.id.rl_Reservation, R.id.btn_nav, R.id.rl_frequency,
            R.id.ll_details_price})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_collection:
                collect();
                break;
            case R.id.rl_site_fix_error:
                // Feedback gets type "0" and this station's id.
                startActivity(new Intent(getActivity(), FeedbackActivity.class).putExtra("type", "0")
                        .putExtra("siteId", siteId));
                break;
            case R.id.rl_kf:
                startActivity(new Intent(getActivity(), KfActivity.class));
                break;
            case R.id.rl_scan:
                // The scan screen is opened with mark "1".
                startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("mark", "1"));
                break;
            // Parking lock, reservation, btn_nav, rl_frequency and ll_details_price all open
            // UnrealizedActivity.
            default:
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }
}
