/*
 * Shows one charging gun and lets the member start charging on it. initData reads the pile, gun
 * and GW arguments; getNetworkRequest posts them with the token to queryGunDatil, and on a reply
 * with failReason 0, show fills the text views and records stationId. The refresh icon reruns that
 * request, bt_openCharge posts the same JSON to startChargeVersion and on success replaces this
 * screen with ChargeActivity, and the fix-error icon hands stationId to FeedbackActivity. Both
 * requests handle failReason 40102 by logging the member out and offering the login screen.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.ChargeInfo;
import com.example.nzkjcdz.ui.site.activity.FeedbackActivity;
import com.example.nzkjcdz.ui.site.bean.GunDetailInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * The details of a gun (arguments "pileid", "gunno", "GW") from queryGunDatil: its name, state,
 * power, voltage, current, its station's prices and the member's balance. bt_openCharge starts the
 * charge (startChargeVersionTwo) and opens the charging screen.
 */
public class TerminalDetailsFragment extends BaseFragment {
    /**
     * Butter Knife binds each of these to the view with the same id; show writes only some of
     * them, and the rest keep what the layout gives them.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.iv_item_select_state)
    ImageView iv_item_select_state;
    @BindView(R.id.tv_gun_name)
    TextView tv_gun_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_soc)
    TextView tv_soc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remain_time)
    TextView tv_remain_time;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_powerName)
    TextView tv_powerName;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_electricityPrice)
    TextView tv_electricityPrice;
    @BindView(R.id.bt_openCharge)
    Button bt_openCharge;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_appointPrice)
    TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice)
    TextView tv_parkingPrice;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_quota)
    TextView tv_quota;
    @BindView(R.id.rl_frequency)
    RelativeLayout rl_frequency;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rl_titleBar;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.tv_text_discount)
    TextView tv_text_discount;
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.iv_fix_error)
    ImageView iv_fix_error;
    @BindView(R.id.tv_models)
    TextView tv_models;
    @BindView(R.id.fl_near_pop)
    FrameLayout mFlNearPop;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.pcv_pieView)
    PieChartView pcv_pieView;
    @BindView(R.id.ll_current_soc)
    LinearLayout ll_current_soc;
    @BindView(R.id.ll_remain_time)
    LinearLayout ll_remain_time;
    @BindView(R.id.ll_surplus_time)
    LinearLayout ll_surplus_time;
    @BindView(R.id.ll_my_balance)
    LinearLayout ll_my_balance;
    @BindView(R.id.iv_models)
    ImageView iv_models;
    @BindView(R.id.rl_quota)
    RelativeLayout rl_quota;
    @BindView(R.id.rl_balance)
    RelativeLayout rl_balance;
    @BindView(R.id.ll_all_card)
    LinearLayout ll_all_card;
    @BindView(R.id.switch_card)
    Switch switch_card;
    @BindView(R.id.tv_switchcard)
    TextView tv_switchcard;
    @BindView(R.id.ll_card_Details)
    LinearLayout ll_card_Details;
    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.ll_card_details)
    LinearLayout ll_card_details;
    @BindView(R.id.ll_details_data)
    LinearLayout ll_details_data;
    @BindView(R.id.tv_card_details)
    TextView tv_card_details;
    @BindView(R.id.tv_Applicable_site)
    TextView tv_Applicable_site;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_card_money)
    TextView tv_card_money;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_numberPlate)
    RelativeLayout rl_numberPlate;
    @BindView(R.id.tv_number_plate)
    TextView tv_number_plate;
    @BindView(R.id.ll_Preferential_rules)
    LinearLayout ll_Preferential_rules;
    @BindView(R.id.tv_Preferential_time)
    TextView tv_Preferential_time;

    /**
     * Copied from the arguments in initData and read by request, so they must be set before either
     * request is built; a missing key leaves its field null.
     */
    private String pileId;
    private String gunNo;
    private String gw;
    /** The station of the gun, once queryGunDatil has answered. */
    private String stationId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terminal_details;
    }

    @Override
    protected void initData() {
        // The fragment has to be created with an arguments Bundle holding "pileid", "gunno" and
        // "GW", or getArguments returns null here.
        pileId = getArguments().getString("pileid");
        gunNo = getArguments().getString("gunno");
        gw = getArguments().getString("GW");
    }

    @Override
    protected void getNetworkRequest() {
        // An empty message makes LoadUtils show its default loading text; both callbacks dismiss
        // the dialog, so a failure or any reply closes it.
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        // The body is the JSON text of request(), so this query and startCharge send identical
        // fields.
        socket.setInterfaceName(RequestURL.queryGunDatil).setContentJson(request().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("终端详情", content);
                        LoadUtils.dissmissWaitProgress();
                        // The whole reply is mapped onto GunDetailInfo, and failReason then picks
                        // one of three outcomes: show the gun, handle an expired login, or show
                        // the server's message.
                        GunDetailInfo info = new Gson().fromJson(content, GunDetailInfo.class);
                        if (info.failReason == 0) {
                            show(info);
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            // Prefixing "" turns a null message into the text "null" instead of
                            // passing null to showToast.
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    /** The gun of this screen, as queryGunDatil and startChargeVersionTwo take it. */
    private JsonObject request() {
        // Built anew on every call, so each request carries the token that is current at that
        // moment along with the three arguments.
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("pileId", pileId);
        json.addProperty("gunNo", gunNo);
        json.addProperty("GW", gw);
        return json;
    }

    /**
     * Called only for a successful reply; besides filling the views it stores stationId, so the
     * fix-error click sends a null siteId until a query has succeeded.
     */
    private void show(GunDetailInfo info) {
        stationId = info.stationId;
        tv_gun_name.setText(info.gunName);
        tv_state.setText(info.state);
        tv_fast.setText(info.fast);
        tv_power.setText(info.power + "kW");
        tv_voltage.setText(info.voltage + "V");
        tv_current.setText(info.current + "A");
        // The headline price is electricity plus service per kWh, both parsed from strings; for
        // example "1.00" and "0.80" give "1.80元/度". The number is formatted in the default locale.
        tv_price.setText(String.format("%.2f元/度", Double.parseDouble(info.electricityPrice) + Double.parseDouble(info.servicePrice)));
        tv_electricityPrice.setText("电费 " + info.electricityPrice + "元/度");
        tv_servicePrice.setText("服务费 " + info.servicePrice + "元/度");
        tv_appointPrice.setText("预约费 " + info.appointPrice + "元");
        tv_parkingPrice.setText("停车费 " + info.parkingPrice + "元");
        // balance goes through %.2f, so two decimals always show; for example 25.5 becomes "账户余额
        // 25.50元".
        tv_balance.setText(String.format("账户余额 %.2f元", info.balance));
    }

    /**
     * The wait dialog carries its own message here; the same dismiss rule applies in both
     * callbacks.
     */
    private void startCharge() {
        LoadUtils.showWaitProgress(getActivity(), "正在启动充电,请稍等!");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.startChargeVersion).setContentJson(request().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("启动充电", content);
                        LoadUtils.dissmissWaitProgress();
                        ChargeInfo info = new Gson().fromJson(content, ChargeInfo.class);
                        // On success ChargeActivity opens and the host activity finishes, so back
                        // from the charging screen does not return to this gun.
                        if (info.failReason == 0) {
                            startActivity(new Intent(getActivity(), ChargeActivity.class));
                            getActivity().finish();
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    /**
     * One handler serves eight ids; those without their own case (rl_mode, tv_switchcard,
     * rl_numberPlate, ll_details) fall to the placeholder screen in default.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.bt_openCharge, R.id.rl_mode, R.id.iv_fix_error,
            R.id.tv_switchcard, R.id.rl_numberPlate, R.id.ll_details})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Ends the host activity, not just this fragment.
                getActivity().finish();
                break;
            // Reruns the full query: the wait dialog shows again and every field that show writes
            // is refreshed.
            case R.id.iv_refresh:
                getNetworkRequest();
                break;
            case R.id.bt_openCharge:
                startCharge();
                break;
            // Sends type "1" and the gun's station to the feedback screen; the extras are strings.
            case R.id.iv_fix_error:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("siteId", stationId);
                startActivity(intent);
                break;
            default:
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }
}
