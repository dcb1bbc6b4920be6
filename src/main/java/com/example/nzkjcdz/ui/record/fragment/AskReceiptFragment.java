/*
 * Lets the user request an electronic invoice for the bills passed in through the fragment
 * arguments. initData shows the total and the item text, and onViewClicked validates the title
 * type, the title, the tax number and the e-mail. StartorderInvoice then posts these values with
 * the bill ids through HttpSocket. A parsed response either opens a success dialog whose buttons
 * close the fragment, or shows the server message and closes it at once; a connection failure or a
 * parse error switches to the empty view instead. The fragment registers with EventBus in
 * initData, unregisters in onDestroyView, and listens for two of the back events it posts itself.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.record.bean.AskReceiptInfo;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskReceiptFragment extends BaseFragment {

    public static final long TIME_INTERVAL = 1000L;
    @BindView(R.id.empty)
    LinearLayout mViewEmpty;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.sl_consumption_details)
    ScrollListView slConsumptionDetails;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.et_invoiceRise)
    EditText etInvoiceRise;
    @BindView(R.id.et_dutyParagraph)
    EditText etDutyParagraph;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.tv_invoiceMoney)
    TextView tvInvoiceMoney;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.qqqq)
    LinearLayout scrollContent;
    @BindView(R.id.btn_askbill)
    Button btnAskbill;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.rb_myself)
    RadioButton rbMyself;
    @BindView(R.id.rb_invoiceRise)
    RadioButton rbInvoiceRise;
    @BindView(R.id.invoiceItemEnum)
    TextView invoiceItemEnum;
    Unbinder unbinder;
    /**
     * Bill ids as decimal strings; replaced in initData by the list from the arguments and
     * converted to longs in StartorderInvoice.
     */
    List<String> billIds = new ArrayList<>();
    /**
     * Shows at least two and at most three decimals, so 12.34 shows as "12.34" and 1.0 as "1.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00#");
    Unbinder unbinder1;
    private String InvoiceRise;
    private String dutyParagraph;
    private String Email;
    private long mLastClickTime = 0;// 上次点击时间

    @Override
    protected void getNetworkRequest() {

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so initData must run once per view.
        EventBus.getDefault().register(this);
        titleBar.setTitle("开具电子发票");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // The total arrives as an integer in the smallest currency unit and is sent unchanged as
        // invoiceMoney; only the display below divides it.
        allprice = getArguments().getInt("allprice");
        billIds = getArguments().getStringArrayList("billIds");
        // The cast comes before the division so the fraction is kept: 1234 gives 12.34 and 5 gives
        // 0.05, where integer division would give 12 and 0.
        double yuan = (double) allprice / 100;
        tvInvoiceMoney.setText(df.format(yuan));
        // The item text comes from the argument keyed "tvInvoiceMoney", not from the amount.
        invoiceItemEnum.setText(getArguments().getString("tvInvoiceMoney"));
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back button reaches this listener, through setBackOnClick(this) in
        // initData.
        switch (view.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the empty view with the form; any exception, such as a null view after unbinding, is
     * printed and ignored.
     */
    private void showEmpty(boolean visible) {
        try {
            if (visible) {
                mViewEmpty.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            } else {
                mViewEmpty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ask_receipt;
    }

    /**
     * Unregisters before the base teardown and unbinds last; unbind throws if called a second
     * time, so this must run once per onCreateView.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * This fragment's own response handler also posts this event, so finishFragment can run again
     * through here while the fragment is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        finishFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskReceiptBackEvent(AskReceiptBackEvent event) {
        finishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View view = super.onCreateView(inflater, container, saved);
        // The Unbinder kept in unbinder1 is released in onDestroyView; the bound view fields are
        // null until this line runs.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stays 0 until a radio button is clicked, then 1 for the personal title or 2 for the
     * enterprise title with a tax number; sent as invoiceRiseTypeEnum.
     */
    int riseType = 0;
    private int allprice;
    /**
     * Clicks on views other than the two radio buttons and btn_askbill match no case and do
     * nothing.
     */
    @OnClick({R.id.rb_myself, R.id.rb_invoiceRise, R.id.et_invoiceRise, R.id.et_dutyParagraph, R.id.enterprise_layout, R.id.tv_invoiceMoney, R.id.et_email, R.id.btn_askbill, R.id.empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_myself:
                riseType = 1;
                // Hiding the enterprise fields leaves their text in place. The tax number is sent
                // only when riseType is 2.
                enterpriseLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_invoiceRise:
                riseType = 2;
                enterpriseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_askbill:
                // Values are read only on submit, so edits made after this click are not sent.
                InvoiceRise = etInvoiceRise.getText().toString().trim();
                dutyParagraph = etDutyParagraph.getText().toString().trim();
                Email = etEmail.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast: type, title,
                // tax number for type 2, e-mail presence, then e-mail format.
                if (riseType == 0) {
                    showToast("请选择抬头类型");
                } else if (InvoiceRise.trim().length() == 0) {
                    showToast("发票抬头不能为空，请重新填写");
                } else if (riseType == 2 && dutyParagraph.trim().length() == 0) {
                    showToast("企业纳税人识别号不能为空，请重新填写");
                } else {
                    if (Email.length() == 0) {
                        showToast("电子邮箱不能为空，请重新填写");
                    } else if (!Utils.isEmail(Email)) {
                        showToast("电子邮箱格式不正确，请重新填写");
                    } else {
                        // These conditions repeat the checks above, so with riseType 1 or 2 one of
                        // the two branches always runs here.
                        if (InvoiceRise.length() > 0 && Email.length() > 0 && riseType == 1 && Utils.isEmail(Email)) {
                            StartorderInvoice();
                            LoadUtils.showWaitProgress(getActivity(), "开具发票中，请稍后...");
                        } else if (InvoiceRise.length() > 0 && Email.length() > 0 && riseType == 2 && Utils.isEmail(Email) && dutyParagraph.length() > 0) {
                            StartorderInvoice();
                            LoadUtils.showWaitProgress(getActivity(), "开具发票中，请稍后...");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the request body from the token, seller number, type, title, amount, e-mail, the tax
     * number for type 2 only, and the ids as a JSON number array, then starts the post with the
     * callbacks below.
     */
    private void StartorderInvoice() {
        // Detaches the submit listener so the button sends at most one request while this view
        // lives; nothing here sets it back.
        btnAskbill.setOnClickListener(null);
        //网络请求
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("invoiceRiseTypeEnum", riseType);
        jsonObject.addProperty("invoiceRise", InvoiceRise);
        jsonObject.addProperty("invoiceMoney", allprice);
        jsonObject.addProperty("email", Email);
        if (riseType == 2) {
            jsonObject.addProperty("dutyParagraph", dutyParagraph);
        }
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < billIds.size(); i++) {
            // Long.valueOf throws NumberFormatException for an id that is not a decimal long, and
            // a missing billIds argument makes this loop throw; in both cases no request is sent.
            jsonArray.add(Long.valueOf(billIds.get(i)));
        }
        jsonObject.add("billIds", jsonArray);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.orderInvoice).setContentJson(
                jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                // Hides the progress, logs, shows a toast and switches to the empty view; the
                // fragment stays open.
                try {
                    LoadUtils.dissmissWaitProgress();
                    Utils.out("开具发票连接失败", "");
                    showToast("连接失败,请稍后再试!");
                    showEmpty(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostResponse(String response) {
                try {
                    Utils.out("开具发票请求成功", response);
                    LoadUtils.dissmissWaitProgress();
                    Utils.idd("wxc1552", "  " + response);
                    // A null response only reaches the dismissal in finally; nothing else changes.
                    if (response != null) {
                        Gson gson = new Gson();
                        AskReceiptInfo askReceiptInfo = gson.fromJson(response, AskReceiptInfo.class);
                        Utils.idd("开具发票请求成功", "  完成解析  进入判断");
                        // failReason 0 means success; any other value shows the server message and
                        // closes right away.
                        if (askReceiptInfo.failReason == 0) {
                            DialogUtils dialogUtils = new DialogUtils();
                            // Both dialog callbacks close the fragment, but the button first opens
                            // the invoice history screen.
                            dialogUtils.showReceiptDialog(getActivity(), "提交成功", "开票历史", getResources().getDrawable(R.mipmap.chenggong));
                            dialogUtils.setDialogOnClick(new DialogUtils.OnClickDiglog() {
                                @Override
                                public void onClick() {
                                    startActivity(new Intent(getActivity(), MyInvoiceHistoryActivity.class));
                                    finishFragment();
                                    // The three back events let other subscribers close their
                                    // screens; this fragment receives two of them itself.
                                    EventBus.getDefault().post(new BackEvent(true));
                                    EventBus.getDefault().post(new BackScanEvent(true));
                                    EventBus.getDefault().post(new AskReceiptBackEvent(true));
                                    finishFragment();
                                }

                                @Override
                                public void onClose() {
                                    finishFragment();
                                    EventBus.getDefault().post(new BackEvent(true));
                                    EventBus.getDefault().post(new BackScanEvent(true));
                                    EventBus.getDefault().post(new AskReceiptBackEvent(true));
                                    finishFragment();
                                }
                            });
                        } else {
                            // Unlike the dialog branch, this posts the events and finishes without
                            // waiting for the user.
                            showToast(askReceiptInfo.message);
                            EventBus.getDefault().post(new BackEvent(true));
                            EventBus.getDefault().post(new BackScanEvent(true));
                            EventBus.getDefault().post(new AskReceiptBackEvent(true));
                            finishFragment();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error, or a null result from Gson such as for an empty body, lands
                    // here and is handled like a connection failure.
                    onPostFailure();
                } finally {
                    // Runs on every path, so the progress is dismissed even when onPostFailure has
                    // already done so.
                    LoadUtils.dissmissWaitProgress();
                }
            }
        }).star(httpSocket);
    }
}
