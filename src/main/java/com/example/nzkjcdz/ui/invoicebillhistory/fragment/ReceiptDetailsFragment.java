/*
 * Shows the details of one electronic invoice and lets the user re-apply for it or have it
 * reissued. initData reads the sellerNo, invoiceId, invoiceAttribute and isOvertime arguments and
 * sets the status label, the icon and the action buttons from them. getNetworkRequest posts
 * queryInvoiceOrder, and its response fills the views and stores billIds, actualBalance and
 * invoiceItemEnum. The apply click and see-more read those stored fields, so until a response
 * arrives they hold an empty list, 0 and null. The reissue button posts reOrderInvoice and, on
 * success, shows a popup whose OK button finishes the host activity.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonInvoiceReissue;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.ReceiptDetailsInfo;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子发票
 */
public class ReceiptDetailsFragment extends BaseFragment {

    /**
     * Shown by showEmpty(true) in place of scrollView when a request fails or returns no record.
     */
    @BindView(R.id.empty)
    LinearLayout mViewEmpty;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.sl_consumption_details)
    ScrollListView slConsumptionDetails;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.et_invoiceRise)
    TextView etInvoiceRise;
    @BindView(R.id.et_dutyParagraph)
    TextView etDutyParagraph;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.tv_invoiceMoney)
    TextView tvInvoiceMoney;
    @BindView(R.id.image_right)
    TextView imageRight;
    @BindView(R.id.qqqq)
    LinearLayout scrollContent;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.downTime)
    TextView downTime;
    @BindView(R.id.et_invoiceItemEnum)
    TextView etInvoiceItemEnum;
    @BindView(R.id.applicationTime)
    TextView applicationTime;
    @BindView(R.id.invoiceStatusEnum)
    TextView invoiceStatusEnum;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.see_more)
    RelativeLayout seeMore;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field back to null.
     */
    Unbinder unbinder1;
    @BindView(R.id.tv_Headertype)
    TextView tv_Headertype;
    @BindView(R.id.ll_invoice_ck)
    LinearLayout ll_invoice_ck;
    @BindView(R.id.ll_invoice_sq)
    LinearLayout ll_invoice_sq;
    @BindView(R.id.iv)
    ImageView iv;
    Unbinder unbinder;

    /**
     * Read from the fragment arguments in initData; sellerNo and invoiceId go into the details
     * request, and invoiceId also into the reissue request and the apply intent.
     */
    private String sellerNo;
    private String invoiceId;
    private String invoiceAttribute;
    /**
     * Compared as the string "true", together with invoiceAttribute "3", to decide whether the
     * apply button does anything.
     */
    private String isOvertime;
    /**
     * Filled from the details response and passed to AskReceiptActivity under the "tvInvoiceMoney"
     * extra.
     */
    private String invoiceItemEnum;

    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        // Registration lets onBackScanEvent receive BackScanEvent, including the one this fragment
        // posts itself from its back click.
        EventBus.getDefault().register(this);
        titleBar.setTitle("电子发票详情");
        titleBar.setBackOnClick(this);//返回
        titleBar.setBackVisibility(View.VISIBLE);//显示返回
        // The caller must set an arguments bundle; a null bundle throws a NullPointerException
        // here.
        sellerNo = getArguments().getString("sellerNo");
        invoiceId = getArguments().getString("invoiceId");
        invoiceAttribute = getArguments().getString("invoiceAttribute");
        isOvertime = getArguments().getString("isOvertime");

        // Attribute "1" and "3" both show the issued text and the complete icon, and "2" shows the
        // refunded text and hides both action buttons. Any other non-empty value gets only the
        // unknown-type text, and an empty or null attribute leaves the layout's defaults.
        if (!TextUtils.isEmpty(invoiceAttribute)) {
            if ((invoiceAttribute.equals("1"))) {
                invoiceStatusEnum.setText("已开发票");
                invoiceStatusEnum.setTextColor(0xff04c981);
                iv.setBackgroundResource(R.mipmap.new_icon_complete);
            } else if (invoiceAttribute.equals("2")) {
                invoiceStatusEnum.setText("已退发票");
                invoiceStatusEnum.setTextColor(0xff999999);
                iv.setBackgroundResource(R.mipmap.icon_refund);
                ll_invoice_sq.setVisibility(View.GONE);
                ll_invoice_ck.setVisibility(View.GONE);

            } else if (invoiceAttribute.equals("3")) {
                invoiceStatusEnum.setText("已开发票");
                invoiceStatusEnum.setTextColor(0xff04c981);
                iv.setBackgroundResource(R.mipmap.new_icon_complete);
            } else {
                invoiceStatusEnum.setText("未知类型");
            }
        }
        // Uses the same condition as the click handler below, so the shape_invoice_ck_cs
        // background marks exactly the cases where tapping does nothing.
        if (!TextUtils.isEmpty(isOvertime)) {//申请开票的背景
            if (isOvertime.equals("true") || invoiceAttribute.equals("3")) {
                ll_invoice_sq.setBackgroundResource(R.drawable.shape_invoice_ck_cs);
            } else {
                ll_invoice_sq.setBackgroundResource(R.drawable.shape_invoice_sq);
            }
        }
        //申请开票跳转
        ll_invoice_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing when isOvertime is empty, when it is "true", or when
                // invoiceAttribute is "3". Otherwise it opens AskReceiptActivity with tag "1".
                if (TextUtils.isEmpty(isOvertime)) {

                } else {
                    if (isOvertime.equals("true") || invoiceAttribute.equals("3")) {

                    } else {
                        Intent intent = new Intent(getActivity(), AskReceiptActivity.class);
                        // Sends the amount in cents as text. For example, actualBalance 1999 is
                        // sent as "1999", not "19.99".
                        intent.putExtra("allprice", actualBalance + "");
                        intent.putStringArrayListExtra("billIds", (ArrayList<String>) billIds);
                        intent.putExtra("tvInvoiceMoney", invoiceItemEnum);
                        intent.putExtra("tag", "1");
                        intent.putExtra("invoiceId", invoiceId + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Replaced by the list from the details response; see-more and the apply click pass whatever
     * list is held at the time of the click.
     */
    List<String> billIds = new ArrayList<>();
    /**
     * Keeps at least two and at most three decimals. For example, 12.5 formats as "12.50" and
     * 12.345 as "12.345".
     */
    DecimalFormat df = new DecimalFormat("######0.00#");
    /**
     * Amount in cents as received from the server; it is divided by 100 only for display.
     */
    private int actualBalance;

    @Override
    protected void getNetworkRequest() {
        // The wait dialog opened here is dismissed on every callback path, failure or response.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();
    }

    //网络获取发票详情部分
    private void getDatas() {
        // Request body holds the session token, sellerNo, selectType 2 and the invoice id.
        JsonObject jo = new JsonObject();
        jo.addProperty("token", App.getInstance().getToken());
        jo.addProperty("sellerNo", sellerNo);//SellerNo
        jo.addProperty("selectType", 2);
        jo.addProperty("invoiceId", invoiceId);//发票id
        HttpSocket mSocket = new HttpSocket();
        mSocket.setInterfaceName(RequestURL.queryInvoiceOrder)
                .setContentJson(jo.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        showEmpty(true);
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.idd("wxc1552", "   详情 " + response);
                        try {
                            if (response != null) {
                                ReceiptDetailsInfo mReceiptDetailsInfo = new Gson()
                                        .fromJson(response, ReceiptDetailsInfo.class);
                                // Only a failReason of 0 fills the page. A non-zero reason leaves
                                // the views as they were, with the progress already dismissed.
                                // Parse errors and a missing record are caught below and show the
                                // empty view.
                                if (mReceiptDetailsInfo.failReason == 0) {
                                    showEmpty(false);
                                    // The literal comes first, so a null invoiceRiseTypeEnum falls
                                    // through to the enterprise label instead of throwing.
                                    if ("GeRen".equals(mReceiptDetailsInfo.invoiceRecordDto.invoiceRiseTypeEnum)) {
                                        tv_Headertype.setText("个人/非企业单位");
                                    } else {
                                        tv_Headertype.setText("企业单位");
                                    }
                                    etEmail.setText(mReceiptDetailsInfo.invoiceRecordDto.email);
                                    etInvoiceRise.setText(mReceiptDetailsInfo.invoiceRecordDto.invoiceRise);
                                    etDutyParagraph.setText(mReceiptDetailsInfo.invoiceRecordDto.dutyParagraph);
                                    // Dividing by 100.0 gives a double. For example, 1999 cents
                                    // becomes 19.99 and is shown as "19.99".
                                    double yuan = (mReceiptDetailsInfo.invoiceRecordDto.actualBalance) / 100.0;
                                    tvInvoiceMoney.setText(df.format(yuan));
                                    applicationTime.setText(mReceiptDetailsInfo.invoiceRecordDto.applicationTime);
                                    invoiceItemEnum = mReceiptDetailsInfo.invoiceRecordDto.invoiceItemEnum;
                                    downTime.setText(mReceiptDetailsInfo.invoiceRecordDto.downTime);
                                    etInvoiceItemEnum.setText(mReceiptDetailsInfo.invoiceRecordDto.invoiceItemEnum);
                                    billIds = mReceiptDetailsInfo.invoiceRecordDto.billIds;
                                    // Prefixing an empty string turns chargingNum into text;
                                    // setText given a bare int would treat it as a string resource
                                    // id.
                                    msg.setText("" + mReceiptDetailsInfo.invoiceRecordDto.chargingNum);
                                    // Kept for the apply click, which forwards it unformatted.
                                    actualBalance = mReceiptDetailsInfo.invoiceRecordDto.actualBalance;
                                }
                            } else {
                                // Only a null response shows the no-record prompt; a parse failure
                                // shows the empty view with whatever prompt it already had.
                                showEmpty(true);
                                prompt.setText("当前暂无发票记录");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showEmpty(true);
                        } finally {
                            // Runs after the dismiss at the top of the callback, so the dialog is
                            // dismissed twice on this path.
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(mSocket);
    }

    /**
     * Swaps the empty view and the scroll content. The catch covers a response that arrives after
     * onDestroyView, when unbinding has set both fields to null.
     */
    private void showEmpty(boolean isShow) {
        try {
            if (isShow) {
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

    /**
     * Runs on the main thread, so finishFragment can touch the fragment's views and back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent mBackScanEvent) {

        this.finishFragment();
    }

    /**
     * see_more and ll_invoice_ck arrive through the bindings, and iv_back through the listener
     * given to titleBar in initData.
     */
    @Override
    @OnClick({R.id.see_more, R.id.ll_invoice_ck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see_more:
                Utils.out("***********************", " updatePinnedHeader ");
                try {
                    // Passes the current billIds to the list fragment and adds it to the back
                    // stack under this fragment's name.
                    InvoiceDetailsListFragment mInvoiceDetailsListFragment = new InvoiceDetailsListFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putStringArrayList("billIds", (ArrayList<String>) billIds);
                    mInvoiceDetailsListFragment.setArguments(mBundle);
                    switchContentAndAddToBackStack(mInvoiceDetailsListFragment, "ReceiptDetailsFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_back:
                // Posts BackEvent and then BackScanEvent; onBackScanEvent in this class answers
                // the second by closing the fragment.
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                break;

            case R.id.ll_invoice_ck:
                invoiceReissue(invoiceId);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the token and invoice id to reOrderInvoice. failReason 0 opens the success popup, any
     * other value toasts the server message, and a parse error is only printed.
     */
    private void invoiceReissue(String invoiceId) {
        LoadUtils.showWaitProgress(getContext(), "正在重开发票，请稍后...");
        JsonObject jo = new JsonObject();
        jo.addProperty("invoiceId", invoiceId);
        jo.addProperty("token", App.getInstance().getToken());
        HttpSocket mSocket = new HttpSocket();
        mSocket.setInterfaceName(RequestURL.reOrderInvoice)
                .setContentJson(jo.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("重开发票返回来的参数", response + "");
                        if (response != null) {
                            try {

                                Gson gson = new Gson();
                                // The response is trimmed first, so surrounding whitespace cannot
                                // break the JSON parse.
                                JsonInvoiceReissue mJsonInvoiceReissue = gson.fromJson(response.trim(), new TypeToken<JsonInvoiceReissue>() {
                                }.getType());
                                if (mJsonInvoiceReissue.getFailReason() == 0) {
                                    show();
                                } else {
                                    showToast(mJsonInvoiceReissue.getMessage() + "");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                LoadUtils.dissmissWaitProgress();
                            }

                        }
                        // On a null response this is the only dismiss call; otherwise it repeats
                        // the one in the finally block.
                        LoadUtils.dissmissWaitProgress();
                    }
                }).star(mSocket);

    }


    /**
     * Dims the host window to alpha 0.4 while the popup is open. onDismiss sets it back to 1.0.
     * The popup takes focus, so the back key dismisses it.
     */
    private void show() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the WRAP_CONTENT size given to the PopupWindow decides the
        // layout.
        View view = mLayoutInflater.inflate(R.layout.dialog_invoicereissue, null);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
// 创建一个PopuWidow对象
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置背景半透明
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;//这句就是设置窗口里崆件的透明度的．０.０全透明．１.０不透明．
        getActivity().getWindow().setAttributes(lp);

        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        // Focus is what lets the content view's key listener below receive the back key.
        mPopWindow.setFocusable(true);// 设置PopuWindow可获得焦点
        mPopWindow.setOutsideTouchable(false);// 设置PopuWindow外部不可触摸
        mPopWindow.setContentView(view);// 设置PopuWindow的View
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置透明背景
        //消失时恢复窗口透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;//这句就是设置窗口里崆件的透明度的．０.０全透明．１.０不透明．
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Returning true consumes the back key, so it closes only the popup and not the activity.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        final LinearLayout ok = view.findViewById(R.id.ll_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first runs onDismiss, which restores the window alpha before the host
                // activity finishes.
                mPopWindow.dismiss();
                getActivity().finish();
            }
        });
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null);
        // Shown vertically centred with zero offsets, using the freshly inflated fragment_site
        // view as the anchor.
        mPopWindow.showAtLocation(rootview, Gravity.CENTER_VERTICAL, 0, 0);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_receipt_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutResource; binding afterwards fills the @BindView fields
        // and attaches the @OnClick listeners.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; later callbacks see null view fields, which is why
        // showEmpty catches exceptions.
        unbinder1.unbind();
    }

}
