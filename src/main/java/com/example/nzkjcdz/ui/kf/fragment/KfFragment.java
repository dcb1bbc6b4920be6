package com.example.nzkjcdz.ui.kf.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.kf.bean.JsonsellerBaseConfig;
import com.example.nzkjcdz.ui.question.activity.BillActivity;
import com.example.nzkjcdz.ui.question.activity.ChargecalculationActivity;
import com.example.nzkjcdz.ui.question.activity.ChargingchargeActivity;
import com.example.nzkjcdz.ui.question.activity.Chargingrecord;
import com.example.nzkjcdz.ui.question.activity.DevelopmentsiteActivity;
import com.example.nzkjcdz.ui.question.activity.IsCharingActivity;
import com.example.nzkjcdz.ui.question.activity.JdtActivity;
import com.example.nzkjcdz.ui.question.activity.JumpGunActivity;
import com.example.nzkjcdz.ui.question.activity.LookGunActivity;
import com.example.nzkjcdz.ui.question.activity.NewWeChatActivity;
import com.example.nzkjcdz.ui.question.activity.NoCodeActivity;
import com.example.nzkjcdz.ui.question.activity.NonetworkActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.NotaccountActivity;
import com.example.nzkjcdz.ui.question.activity.OfferActivity;
import com.example.nzkjcdz.ui.question.activity.OpeninghoursActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The customer service page: call the service phone, chat on QQ, the seller's service text and
 * picture, and the same answer pages as the charging FAQ.
 */
public class KfFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.ll_kf_call)
    LinearLayout ll_kf_call;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_jumpgun)
    RelativeLayout rl_jumpgun;
    @BindView(R.id.rl_Lockgun)
    RelativeLayout rl_Lockgun;
    @BindView(R.id.rl_Stopcharging)
    RelativeLayout rl_Stopcharging;
    @BindView(R.id.rl_nocode)
    RelativeLayout rl_nocode;
    @BindView(R.id.rl_Nonetwork)
    RelativeLayout rl_Nonetwork;
    @BindView(R.id.rl_Requestrefund)
    RelativeLayout rl_Requestrefund;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.rl_Notaccount)
    RelativeLayout rl_Notaccount;
    @BindView(R.id.rl_Chargingrecord)
    RelativeLayout rl_Chargingrecord;
    @BindView(R.id.rl_newwechat)
    RelativeLayout rl_newwechat;
    @BindView(R.id.rl_Chargingcharge)
    RelativeLayout rl_Chargingcharge;
    @BindView(R.id.rl_Chargecalculation)
    RelativeLayout rl_Chargecalculation;
    @BindView(R.id.rl_Developmentsite)
    RelativeLayout rl_Developmentsite;
    @BindView(R.id.rl_Openinghours)
    RelativeLayout rl_Openinghours;
    @BindView(R.id.rl_ischarging)
    RelativeLayout rl_ischarging;
    @BindView(R.id.rl_Offer)
    RelativeLayout rl_Offer;
    @BindView(R.id.rl_jdt)
    RelativeLayout rl_jdt;
    @BindView(R.id.lv_technical_problem)
    ListView lv_technical_problem;
    @BindView(R.id.tv_appServiceDesc)
    TextView tv_appServiceDesc;
    @BindView(R.id.iv_appServiceImg)
    ImageView iv_appServiceImg;
    @BindView(R.id.lv_platform_problem)
    ListView lv_platform_problem;

    /** The rows' answer pages, in the order of the ids below: as the charging FAQ opens them. */
    private static final int[] ROWS = {R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun, R.id.rl_Stopcharging,
            R.id.rl_nocode, R.id.rl_Nonetwork, R.id.rl_Requestrefund, R.id.rl_bill, R.id.rl_Notaccount,
            R.id.rl_Chargingrecord, R.id.rl_newwechat, R.id.rl_Chargingcharge, R.id.rl_Chargecalculation,
            R.id.rl_Developmentsite, R.id.rl_Openinghours, R.id.rl_ischarging, R.id.rl_Offer, R.id.rl_jdt};
    private static final Class<?>[] PAGES = {NotChargingActivity.class, JumpGunActivity.class,
            LookGunActivity.class, StopChargingActivity.class, NoCodeActivity.class, NonetworkActivity.class,
            RequestrefundActivity.class, BillActivity.class, NotaccountActivity.class, Chargingrecord.class,
            NewWeChatActivity.class, ChargingchargeActivity.class, ChargecalculationActivity.class,
            DevelopmentsiteActivity.class, OpeninghoursActivity.class, IsCharingActivity.class,
            OfferActivity.class, JdtActivity.class};

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kf;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("客服中心");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    protected void getNetworkRequest() {
        JsonObject json = new JsonObject();
        json.addProperty("sellerNo", Constants.SELLERNO);
        final HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.sellerBaseConfigResult).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("客服配置", "连接失败");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        if (TextUtils.isEmpty(response) || tv_appServiceDesc == null) {
                            return;
                        }
                        JsonsellerBaseConfig bean = new Gson().fromJson(response, JsonsellerBaseConfig.class);
                        if (bean.getFailReason() == 0 && bean.getSellerBaseConfigDto() != null) {
                            tv_appServiceDesc.setText(bean.getSellerBaseConfigDto().appServiceDesc);
                            ImageLoader.getInstance().displayImage(bean.getSellerBaseConfigDto().appServiceImg,
                                    iv_appServiceImg, ImageLoadUtils.getRoundFillet());
                        }
                    }
                }).star(httpSocket);
    }

    @OnClick({R.id.ll_kf_call, R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun, R.id.rl_Stopcharging,
            R.id.rl_nocode, R.id.rl_Nonetwork, R.id.rl_Requestrefund, R.id.rl_bill,
            R.id.rl_Notaccount, R.id.rl_Chargingrecord, R.id.rl_newwechat, R.id.rl_Chargingcharge,
            R.id.rl_Chargecalculation, R.id.rl_Developmentsite, R.id.rl_Openinghours,
            R.id.rl_ischarging, R.id.rl_Offer, R.id.rl_jdt, R.id.btn_kf_qq})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                return;
            case R.id.ll_kf_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.TELEPHONE)));
                return;
            case R.id.btn_kf_qq:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + tv_qq.getText())));
                return;
        }
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == view.getId()) {
                startActivity(new Intent(getActivity(), PAGES[i]));
            }
        }
    }
}
