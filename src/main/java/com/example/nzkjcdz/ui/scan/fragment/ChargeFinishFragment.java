/*
 * initData reads the bill id from the arguments and routes the title bar's back and menu taps into
 * onClick. getNetworkRequest then loads the bill, fills the summary views and keeps the bill,
 * which the invoice menu needs. While the bill is open, taps toggle the tag views and set the
 * stars, and the photo delegate callbacks fill photoLayout through the picker. comment() gathers
 * all of this into a single commentOfCommunity request. Each request shows the wait dialog and
 * dismisses it on both failure and response.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.BillDetailInfo;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.scan.bean.ChargeInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The bill of a finished charge (argument "billId", from queryBillDetailTwo): station, times,
 * energy and money. The member rates the station (stars, or tv_one..tv_five for 1 to 5; the tags
 * tapped; text; photos) and btn_ok sends it (commentOfCommunity). The title bar's menu asks for an
 * invoice on the bill (AskReceiptActivity).
 */
public class ChargeFinishFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Request code for the photo picker. onActivityResult only takes images returned under this
     * code.
     */
    private static final int REQUEST_PHOTOS = 1;

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_convenient)
    TextView tv_convenient;
    @BindView(R.id.tv_environment)
    TextView tv_environment;
    @BindView(R.id.tv_preference)
    TextView tv_preference;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.et_release_content)
    EditText et_release_content;
    @BindView(R.id.tv_stationname)
    TextView tv_stationname;
    @BindView(R.id.tv_timeS)
    TextView tv_timeS;
    @BindView(R.id.tv_cdfinish_money)
    TextView tv_cdfinish_money;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout photoLayout;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.et_appointContent_content)
    EditText et_appointContent_content;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.yhqlist)
    ListView yhqlist;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Taken from the arguments and sent with both queryBillDetailTwo and commentOfCommunity.
     */
    private long billId;
    /**
     * Stays null until queryBillDetailTwo succeeds. While it is null, the invoice menu does
     * nothing.
     */
    private BillDetailInfo.BillDetail bill;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charge_finish;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("充电完成");
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Back and menu taps come to this class's onClick without @OnClick. That is why onClick
        // also has cases for iv_back and tv_menu.
        mTitleBar.setBackOnClick(this);
        mTitleBar.setMenu("开发票");
        mTitleBar.setMenuVisibility(View.VISIBLE);
        mTitleBar.findViewById(R.id.tv_menu).setOnClickListener(this);
        photoLayout.setDelegate(this);
        // Set by ChargeSonFragment.stopCharge. If the key is absent, Bundle.getLong returns 0.
        billId = getArguments().getLong("billId");
    }

    @Override
    protected void getNetworkRequest() {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("billId", billId);
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryBillDetailTwo).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("充电账单", content);
                        LoadUtils.dissmissWaitProgress();
                        BillDetailInfo info = new Gson().fromJson(content, BillDetailInfo.class);
                        // Money arrives in fen and is shown in yuan. For example, 1550 becomes
                        // 15.50 on both money views.
                        if (info.failReason == 0) {
                            bill = info.billDetail;
                            tv_stationname.setText(bill.stationName);
                            tv_timeS.setText(bill.startTime);
                            tv_time.setText(bill.endTime);
                            // Two decimals with the 度 unit, so a power of 12.5 reads 12.50度.
                            tv_power.setText(String.format("%.2f度", bill.power));
                            tv_cdfinish_money.setText(String.format("%.2f", bill.money / 100.0));
                            tv_amount.setText(String.format("%.2f元", bill.money / 100.0));
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    private void comment() {
        StringBuilder label = new StringBuilder();
        // Reads the tags in this fixed order and keeps only those toggled to selected.
        for (TextView tag : new TextView[]{tv_convenient, tv_environment, tv_preference, tv_service}) {
            if (tag.isSelected()) {
                // A comma goes only before the second and later tags. If the second and fourth
                // tags are selected, the label is "text2,text4". With none selected, the label is
                // empty.
                label.append(label.length() > 0 ? "," : "").append(tag.getText());
            }
        }
        JsonArray images = new JsonArray();
        for (String path : photoLayout.getData()) {
            // Each photo path is encoded as Base64 in the layout's current order. With no photos,
            // an empty array is sent.
            images.add(FeedbackrecordActivity.imageToBase64(path));
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("billId", billId);
        // The cast drops any fraction, so a rating of 3.5 is sent as 3.
        json.addProperty("score", (int) rating_bar.getRating());
        json.addProperty("label", label.toString());
        json.addProperty("content", et_release_content.getText().toString().trim());
        json.add("images", images);
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍等!");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.commentOfCommunity).setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String content) {
                        Utils.out("评价", content);
                        LoadUtils.dissmissWaitProgress();
                        ChargeInfo info = new Gson().fromJson(content, ChargeInfo.class);
                        if (info.failReason == 0) {
                            // Disabling the button after success stops the same bill from being
                            // rated twice from this screen.
                            mBtnOk.setEnabled(false);
                            showToast("" + info.message);
                        } else if (info.failReason == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.message);
                        }
                    }
                }).star(socket);
    }

    @OnClick({R.id.btn_ok, R.id.tv_convenient, R.id.tv_environment, R.id.tv_preference,
            R.id.tv_service, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_menu:
                // Guards against a tap made before the bill has loaded.
                if (bill != null) {
                    ArrayList<String> billIds = new ArrayList<>();
                    // A list with one id, because this screen invoices only its own bill.
                    billIds.add("" + bill.billId);
                    Intent intent = new Intent(getActivity(), AskReceiptActivity.class);
                    intent.putExtra("tag", "2");
                    intent.putExtra("billIds", billIds);
                    // Sent in fen as the raw number, for example "1550", not as the yuan value the
                    // views show.
                    intent.putExtra("allprice", "" + bill.money);
                    intent.putExtra("tvInvoiceMoney", "充电费");
                    startActivity(intent);
                }
                break;
            case R.id.btn_ok:
                comment();
                break;
            case R.id.tv_convenient:
            case R.id.tv_environment:
            case R.id.tv_preference:
            case R.id.tv_service:
                // Only flips the selected state. comment() reads that state when it builds the
                // label.
                v.setSelected(!v.isSelected());
                break;
            case R.id.tv_one:
                // The number buttons set the stars exactly. comment() later sends the bar's rating
                // whichever way it was set.
                rating_bar.setRating(1);
                break;
            case R.id.tv_two:
                rating_bar.setRating(2);
                break;
            case R.id.tv_three:
                rating_bar.setRating(3);
                break;
            case R.id.tv_four:
                rating_bar.setRating(4);
                break;
            case R.id.tv_five:
                rating_bar.setRating(5);
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Limits the picker to the free slots. For example, with a maximum of 9 and 3 photos
        // shown, up to 6 more can be picked.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(getActivity(), null,
                photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_PHOTOS);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the photos unchanged.
        if (requestCode == REQUEST_PHOTOS && resultCode == Activity.RESULT_OK) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        }
    }
}
