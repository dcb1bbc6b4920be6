/*
 * A poll loop runs on mHandler while the fragment is resumed. onResume sends one querChargeOnline
 * request, and a successful reply (or a failure while still resumed) queues the next one POLL ms
 * later. onPause removes the queued poll, and replies that arrive after the pause are dropped, so
 * the loop ends. Each successful reply goes through show(), which refreshes the views, extends the
 * power curve and records busId for stopCharge. A successful stop replaces this fragment with
 * ChargeFinishFragment for the returned bill.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.scan.bean.ChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.ChargeOnlineInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * The member's charge in progress (querChargeOnline), asked for every POLL ms while the screen
 * shows: start, time, remaining time, amount, price, power (with its curve), voltage, current and
 * charge level. btn_stop stops it (stopChargeVersionTwo) and shows its bill (ChargeFinishFragment).
 */
public class ChargeSonFragment extends BaseFragment {

    /**
     * Five seconds between one reply and the next request.
     */
    static final long POLL = 5000;

    @BindView(R.id.btn_stop)
    Button mBtnStop;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_electric_current)
    TextView tv_electric_current;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.iv_charge_amount)
    MultipleImageView iv_charge_amount;
    @BindView(R.id.iv_charge_amount1)
    ImageView iv_charge_amount1;
    @BindView(R.id.iv_time)
    MultipleImageView iv_time;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_max_time)
    TextView tv_max_time;
    @BindView(R.id.iv_time1)
    ImageView iv_time1;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_soc)
    MultipleImageView iv_soc;
    @BindView(R.id.tv_soc)
    TextView tv_soc;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.iv_soc1)
    ImageView iv_soc1;
    @BindView(R.id.tv_max_power)
    TextView tv_max_power;

    /**
     * Overwritten by each successful poll, so stopCharge sends the most recently reported charge.
     */
    private String busId;
    /** The power (kW) against the minutes charged, one point a reply. */
    private final List<PointValue> points = new ArrayList<>();
    /**
     * Kept as a single instance so that removeCallbacks in onPause matches the Runnable that
     * postDelayed queued.
     */
    private final Runnable poll = this::querChargeOnline;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charge_son;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new loop. onPause has already removed any poll left from the last
        // one.
        querChargeOnline();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a queued poll from firing while the fragment is not resumed.
        mHandler.removeCallbacks(poll);
    }

    private void querChargeOnline() {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.querChargeOnline).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A failure is retried after POLL only while resumed. A failure after the
                        // pause ends the loop.
                        if (isResumed()) {
                            showToast("连接失败,请稍后再试!");
                            mHandler.postDelayed(poll, POLL);
                        }
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("充电中", content);
                        // Dropping late replies keeps paused views untouched and schedules nothing
                        // more.
                        if (!isResumed()) {
                            return;
                        }
                        ChargeOnlineInfo info = new Gson().fromJson(content, ChargeOnlineInfo.class);
                        if (info.failReason == 0) {
                            show(info);
                            // Only a successful reply schedules the next poll. A non-zero
                            // failReason stops polling until the next onResume.
                            mHandler.postDelayed(poll, POLL);
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    private static String duration(long seconds) {
        // Hours are not wrapped. For example, 3725 s gives 3725/3600=1, 3725/60%60=2, 3725%60=5,
        // shown as 01:02:05.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private void show(ChargeOnlineInfo info) {
        busId = info.busId;
        tv_addr.setText(info.stationName);
        tv_type.setText(info.gunName);
        tv_time.setText(info.startTime);
        tv_time1.setText(duration(info.chargeTime));
        tv_max_time.setText(duration(info.remainTime));
        // Money is in fen, so 1234 shows as 12.34元.
        tv_amount.setText(String.format("%.2f元", info.money / 100.0));
        tv_price.setText(info.price + "元/度");
        tv_max_power.setText(info.chargePower + "kW");
        tv_voltage.setText(info.voltage + "V");
        tv_electric_current.setText(info.current + "A");
        tv_soc.setText(info.soc + "%");
        // x is minutes charged and y is power in kW, so 150 s at 7.0 kW adds the point (2.5, 7.0).
        // Points pile up across polls and resumes.
        points.add(new PointValue(info.chargeTime / 60f, (float) info.chargePower));
        // The chart is rebuilt from the whole point list on every reply.
        lineChart.setLineChartData(new LineChartData(Collections.singletonList(new Line(points))));
    }

    private void stopCharge() {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        // Uses the busId of the latest successful poll.
        json.addProperty("busId", busId);
        LoadUtils.showWaitProgress(getActivity(), "正在停止充电,请稍等!");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.stopChargeVersionTwo).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("停止充电", content);
                        LoadUtils.dissmissWaitProgress();
                        ChargeInfo info = new Gson().fromJson(content, ChargeInfo.class);
                        if (info.failReason == 0) {
                            ChargeFinishFragment bill = new ChargeFinishFragment();
                            Bundle bundle = new Bundle();
                            bundle.putLong("billId", info.billId);
                            bill.setArguments(bundle);
                            // The bill takes this fragment's place in the container it occupies.
                            getFragmentManager().beginTransaction().replace(getId(), bill).commit();
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    @OnClick({R.id.btn_stop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_stop:
                stopCharge();
                break;
        }
    }
}
