/*
 * Shows the logged-in member's figures and up to three car plates, or a zeroed logged-out page,
 * and sends taps on its entries to other screens. Every reload goes through getNetworkRequest. It
 * records the current token in shownToken and blanks the page. If a token exists it calls
 * getMemberInfo, whose success fills the page and only then calls getCarInfo. Reloads come from a
 * RefreshMyEvent on EventBus, or from onResume when the token has changed since the last load.
 * carCount, set by showCars, decides whether a tap on a car slot adds a car.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.example.nzkjcdz.ui.personal.bean.JsonCarInfo;
import com.example.nzkjcdz.ui.personal.bean.JsonMemberInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The personal tab ("我的"): the member's name, level, balance and counts (getMemberInfo) and up to
 * three cars (getCarInfo); logged out, the name and the avatar lead to the log-in.
 */
public class MyFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from fragment_my; onClick also handles ids such as
     * rl_integralMall and rl_car, which have no field here.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_suerName)
    TextView tv_suerName;
    @BindView(R.id.tv_memberLevel)
    TextView tv_memberLevel;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_youhq)
    LinearLayout rl_youhq;
    @BindView(R.id.tv_yhj)
    TextView tv_yhj;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.tv_recharge_integral)
    TextView tv_recharge_integral;
    @BindView(R.id.ll_bespeak)
    LinearLayout ll_bespeak;
    @BindView(R.id.tv_bespeak)
    TextView tv_bespeak;
    @BindView(R.id.tv_card_member)
    TextView tv_card_member;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.iv_userhard)
    ImageView iv_userhard;
    @BindView(R.id.tv_signinNumber)
    TextView tv_signinNumber;
    @BindView(R.id.iv_signin)
    ImageView iv_signin;
    @BindView(R.id.iv_car1)
    ImageView iv_car1;
    @BindView(R.id.tv_car1)
    TextView tv_car1;
    @BindView(R.id.iv_car2)
    ImageView iv_car2;
    @BindView(R.id.tv_car2)
    TextView tv_car2;
    @BindView(R.id.iv_car3)
    ImageView iv_car3;
    @BindView(R.id.tv_car3)
    TextView tv_car3;
    @BindView(R.id.rl_statistics)
    RelativeLayout rl_statistics;
    @BindView(R.id.rl_bespeak)
    RelativeLayout rlBespeak;
    @BindView(R.id.rl_billrecord)
    RelativeLayout rl_billrecord;
    @BindView(R.id.rl_setting)
    RelativeLayout rlsetting;
    @BindView(R.id.rl_InviteFriend)
    RelativeLayout rl_InviteFriend;
    @BindView(R.id.rl_Questionandanswer)
    RelativeLayout rl_Questionandanswer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /** The token whose member shows; null: the logged-out page. */
    private String shownToken;
    /** How many car slots are filled. */
    private int carCount;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView; until then a RefreshMyEvent posted anywhere
        // reloads this page.
        EventBus.getDefault().register(this);
        mTitleBar.setTitle("我的");
    }

    @Override
    protected void getNetworkRequest() {
        // Taken before the blanking, so onResume compares against the token this load used; the
        // requests themselves read the token again through tokenParam.
        shownToken = App.getInstance().getToken();
        // Both parts are reset first, so a log-out or a failed request leaves "登录/注册", zero counts
        // and three "添加车辆" slots rather than the previous member's data.
        showMember(null);
        showCars(null);
        if (shownToken != null) {
            getMemberInfo();
        }
    }

    /** Back on the tab after a log-in (or a log-out) elsewhere. */
    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals treats two nulls as equal, so a logged-out user coming back triggers
        // nothing. A change from null to a token (a log-in) or from a token to null (a log-out)
        // reloads the page.
        if (!TextUtils.equals(shownToken, App.getInstance().getToken())) {
            getNetworkRequest();
        }
    }

    /**
     * Delivered on the main thread because the reload writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent event) {
        getNetworkRequest();
    }

    private JsonObject tokenParam() {
        JsonObject param = new JsonObject();
        // Reads the token at call time, so each request carries whatever token App holds when it
        // is sent, which may differ from shownToken.
        param.addProperty("token", App.getInstance().getToken());
        return param;
    }

    private void getMemberInfo() {
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getMemberInfo)
                .setContentJson(tokenParam().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        try {
                            JsonMemberInfo info = new Gson().fromJson(msg, JsonMemberInfo.class);
                            // Cars are requested only after the member request succeeds. Any
                            // failReason other than 0 or 40102 is dropped without a message, and a
                            // reply Gson cannot parse is only printed.
                            if (info.failReason == 0) {
                                showMember(info.memberInfo);
                                getCarInfo();
                            } else if (info.failReason == 40102) {
                                // A failReason of 40102 from either request clears the user status
                                // through UserUtils and shows DialogUtils' dialog.
                                loginExpired();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        // Only a toast; the page keeps what getNetworkRequest blanked it to.
                        showToast("连接失败,请确保网络正常!");
                    }
                }).star(httpSocket);
    }

    private void getCarInfo() {
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getCarInfo)
                .setContentJson(tokenParam().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        try {
                            JsonCarInfo info = new Gson().fromJson(msg, JsonCarInfo.class);
                            if (info.failReason == 0) {
                                showCars(info.carInfos);
                            } else if (info.failReason == 40102) {
                                loginExpired();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请确保网络正常!");
                    }
                }).star(httpSocket);
    }

    private void loginExpired() {
        UserUtils.clearUserStatus();
        DialogUtils.show20Dialog(getActivity());
    }

    /** The member's data; null shows the logged-out page. */
    private void showMember(JsonMemberInfo.MemberInfo member) {
        // A reply can arrive while the views are not bound; a null view means there is nothing to
        // fill, so the method returns.
        if (tv_suerName == null) {
            return;
        }
        tv_suerName.setText(member == null ? "登录/注册" : member.name);
        tv_memberLevel.setText(member == null ? "" : member.level);
        // With %.2f a balance of 12.5 shows as "12.50" and the logged-out page shows "0.00"; the
        // default locale picks the decimal sign.
        tv_balance.setText(String.format("%.2f", member == null ? 0 : member.balance));
        tv_yhj.setText(String.valueOf(member == null ? 0 : member.couponCount));
        tv_collection.setText(String.valueOf(member == null ? 0 : member.collectionCount));
        tv_bespeak.setText(String.valueOf(member == null ? 0 : member.bespeakCount));
        tv_recharge_integral.setText(String.valueOf(member == null ? 0 : member.integral));
        tv_signinNumber.setText(String.valueOf(member == null ? 0 : member.signinNumber));
    }

    /** Fills the three car slots in order; the others offer to add a car. */
    private void showCars(List<JsonCarInfo.CarInfo> cars) {
        if (tv_car1 == null) {
            return;
        }
        // Counts every car the server sends, even past the three slots, so openCarSlot treats each
        // slot below that count as filled. It is not updated while the views are null.
        carCount = cars == null ? 0 : cars.size();
        TextView[] names = {tv_car1, tv_car2, tv_car3};
        ImageView[] images = {iv_car1, iv_car2, iv_car3};
        // Example: two cars fill slots 0 and 1 with their plates and the success_car image. Slot 2
        // gets "添加车辆" and its image is cleared, so nothing is left over from an earlier, longer
        // list.
        for (int i = 0; i < names.length; i++) {
            if (cars != null && i < cars.size()) {
                names[i].setText(cars.get(i).plateno);
                images[i].setImageResource(R.mipmap.success_car);
            } else {
                names[i].setText("添加车辆");
                images[i].setImageDrawable(null);
            }
        }
    }

    @OnClick({R.id.tv_suerName, R.id.rl_order, R.id.rl_youhq, R.id.ll_collection, R.id.ll_bespeak,
            R.id.ll_balance, R.id.iv_userhard, R.id.iv_signin, R.id.rl_statistics,
            R.id.rl_billrecord, R.id.rl_setting, R.id.rl_InviteFriend, R.id.rl_Questionandanswer,
            R.id.rl_integralMall, R.id.rl_dynamic, R.id.rl_car, R.id.rl_routePlanning,
            R.id.rl_electric, R.id.rl_add_car1, R.id.rl_add_car2, R.id.rl_add_car3})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_suerName:
            case R.id.iv_userhard:
                // Checks the live token, not shownToken, so a tap right after a log-in elsewhere
                // opens UnrealizedActivity even before the page has reloaded.
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                }
                break;
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.rl_Questionandanswer:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case R.id.rl_billrecord:
                startActivity(new Intent(getActivity(), MyInvoiceHistoryActivity.class));
                break;
            // rl_car opens AddCarActivity whatever carCount is, unlike the three slot entries.
            case R.id.rl_car:
                startActivity(new Intent(getActivity(), AddCarActivity.class));
                break;
            case R.id.rl_add_car1:
                openCarSlot(0);
                break;
            case R.id.rl_add_car2:
                openCarSlot(1);
                break;
            case R.id.rl_add_car3:
                openCarSlot(2);
                break;
            case R.id.ll_bespeak:
                // Passes the fragment itself rather than an Intent; what gets opened is decided in
                // openCurrent.
                BespeakDetailsActivity.openCurrent(this);
                break;
            default:
                // the other entries: their screens are not in the app yet
                startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                break;
        }
    }

    /** An empty slot adds a car; a filled one would show the car, which the app cannot yet. */
    private void openCarSlot(int slot) {
        // With carCount 2, slots 0 and 1 open UnrealizedActivity and slot 2 opens AddCarActivity;
        // with no cars every slot opens AddCarActivity.
        startActivity(new Intent(getActivity(), slot < carCount ? UnrealizedActivity.class : AddCarActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RefreshMyEvent reaching the fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
