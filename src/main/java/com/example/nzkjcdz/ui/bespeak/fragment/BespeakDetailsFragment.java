/*
 * Loads one booking by its appointBillId, sending the token and that id to bespeakList, and fills
 * the views from the first entry of the reply. Order matters here: initData reads the id from the
 * arguments before BaseFragment calls getNetworkRequest. The loaded booking is kept in a field for
 * the station and charge buttons. Cancelling asks for confirmation, posts the same body to
 * cancelBespeakList and reloads on success. Both requests show a wait dialog that each callback
 * dismisses, and both handle failReason 40102 the same way.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.example.nzkjcdz.ui.bespeak.bean.JsonBespeakList;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * A booking (argument "appointBillId") from bespeakList: order number, status, the booked gun, the
 * station, the time left, the rules and the fees. While it runs it can be cancelled
 * (cancelBespeakList) or charged at (the gun's terminal details); the station opens its page.
 */
public class BespeakDetailsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_item_list_nav)
    TextView tv_item_list_nav;
    @BindView(R.id.ll_site_detail)
    LinearLayout ll_site_detail;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_renew)
    Button bt_renew;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_AppointStatusEnum)
    TextView tv_AppointStatusEnum;
    @BindView(R.id.tv_yycw)
    TextView tv_yycw;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_ddzt)
    TextView tv_ddzt;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_appintment)
    LinearLayout ll_appintment;
    @BindView(R.id.tv_blsj)
    TextView tv_blsj;
    @BindView(R.id.tv_Ruless)
    TextView tv_Ruless;
    @BindView(R.id.tv_Traveltime)
    TextView tv_Traveltime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.bt_charge)
    Button bt_charge;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.tv_ylbalance)
    TextView tv_ylbalance;
    @BindView(R.id.tv_xybalance)
    TextView tv_xybalance;
    @BindView(R.id.tv_fwf)
    TextView tv_fwf;

    private String appointBillId;
    private JsonBespeakList.BespeakInfo bespeak;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bespeak_details;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预约详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Arguments must be set before the view is created; BespeakDetailsActivity passes its
        // intent extras, which carry appointBillId.
        appointBillId = getArguments().getString("appointBillId");
    }

    /**
     * The body shared by the query and the cancel request: the current token and this booking's
     * id.
     */
    private JsonObject request() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("appointBillId", appointBillId);
        return jsonObject;
    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog opens before sending, and each callback dismisses it first.
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.bespeakList)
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
                        JsonBespeakList info = new Gson().fromJson(result, JsonBespeakList.class);
                        // Only the first entry is shown. failReason 0 with an empty list falls
                        // through to the last branch and toasts the server's message.
                        if (info.failReason == 0 && !info.bespeakList.isEmpty()) {
                            show(info.bespeakList.get(0));
                        } else if (info.failReason == 40102) {
                            loginExpired();
                        } else {
                            showToast(info.message);
                        }
                    }
                }).star(socket);
    }

    /**
     * Clears the stored user status, then shows DialogUtils.show20Dialog on this activity.
     */
    private void loginExpired() {
        UserUtils.clearUserStatus();
        DialogUtils.show20Dialog(getActivity());
    }

    /**
     * Maps the three status values to Chinese labels; any other value is shown as sent, e.g.
     * "Done" stays "Done".
     */
    private static String statusName(String status) {
        switch (status) {
            case "Appointing":
                return "预约中";
            case "Cancel":
                return "已取消";
            case "Overtime":
                return "已超时";
            default:
                return status;
        }
    }

    private void show(JsonBespeakList.BespeakInfo info) {
        // A reply can arrive after onDestroyView has unbound the views and set them to null; in
        // that case nothing is shown.
        if (tv_order_number == null) {
            return;
        }
        // Kept for the station and charge clicks, which do nothing while it is still null.
        bespeak = info;
        tv_order_number.setText(info.appointBillId);
        tv_AppointStatusEnum.setText(statusName(info.appointStatusEnum));
        tv_ddzt.setText(info.orderStatus);
        tv_yycw.setText(info.pileNo + "号桩" + info.gunNo + "号枪");
        tv_name.setText(info.stationName);
        tv_addr.setText(info.address);
        // x is parsed as latitude and y as longitude. An empty distance leaves the field blank;
        // otherwise "km" is appended.
        String distance = Utils.getDistance(new LatLng(Double.parseDouble(info.x), Double.parseDouble(info.y)));
        tv_distance.setText(TextUtils.isEmpty(distance) ? "" : distance + "km");
        tv_blsj.setText(info.reserveMinutes + "分钟");
        // Seconds become minutes and seconds: surplusTime 125 gives 2 and 5, shown as "02:05".
        // 6000 gives "100:00", because %02d only pads and never cuts.
        tv_time.setText(String.format(Locale.US, "%02d:%02d", info.surplusTime / 60, info.surplusTime % 60));
        tv_Ruless.setText(info.rules);
        tv_ylbalance.setText(info.appointPrice + "元");
        tv_xybalance.setText(info.renewPrice + "元");
        tv_fwf.setText(info.servicePrice + "元/度");
        // only a booking within its time has time left and can be cancelled, renewed or charged at
        boolean appointing = "Appointing".equals(info.appointStatusEnum);
        ll_time.setVisibility(appointing ? View.VISIBLE : View.GONE);
        ll_appintment.setVisibility(appointing ? View.VISIBLE : View.GONE);
        // rl_show is the opposite of the time and action rows. Its text reads, for example,
        // "该预约已取消" for a cancelled booking.
        rl_show.setVisibility(appointing ? View.GONE : View.VISIBLE);
        tv_show.setText("该预约" + statusName(info.appointStatusEnum));
    }

    /**
     * Called only after the confirmation dialog. A successful reply reloads through
     * getNetworkRequest, so the new status shows and the actions are hidden.
     */
    private void cancel() {
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.cancelBespeakList)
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
                        JsonBespeakList info = new Gson().fromJson(result, JsonBespeakList.class);
                        if (info.failReason == 0) {
                            showToast("取消预约成功");
                            getNetworkRequest();
                        } else if (info.failReason == 40102) {
                            loginExpired();
                        } else {
                            showToast(info.message);
                        }
                    }
                }).star(socket);
    }

    /**
     * iv_back is not in this list; its clicks come through the title bar, which initData gave this
     * fragment as back listener. tv_item_list_nav and bt_renew reach the default branch.
     */
    @OnClick({R.id.bt_cancel, R.id.tv_item_list_nav, R.id.ll_site_detail, R.id.bt_renew,
            R.id.bt_charge})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_cancel:
                DialogUtils dialog = new DialogUtils();
                // The cancel request is sent only from onSave; onCancel does nothing.
                dialog.showDialog(getActivity(), "取消预约", "确定取消该预约吗?", "确定", "取消");
                dialog.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        cancel();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.ll_site_detail:
                // Opens the station page with its id and name as the extras siteId and name.
                if (bespeak != null) {
                    startActivity(new Intent(getActivity(), SiteDetailActivity.class)
                            .putExtra("siteId", bespeak.stationId).putExtra("name", bespeak.stationName));
                }
                break;
            case R.id.bt_charge:
                if (bespeak != null) {
                    // The terminal page is opened with the booked pile id, the gun number and an
                    // empty "GW" extra.
                    startActivity(new Intent(getActivity(), TerminalDetailsActivity.class)
                            .putExtra("pileid", bespeak.pileId).putExtra("gunno", bespeak.gunNo).putExtra("GW", ""));
                }
                break;
            default:
                // navigating and renewing: not in the app yet
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }
}
