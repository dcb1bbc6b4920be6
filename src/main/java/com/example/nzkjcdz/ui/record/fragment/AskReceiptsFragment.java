/*
 * Runs the screen where the user requests an electronic invoice for bills handed over by the
 * launching Intent. On load it shows the total and asks the invoice-title service twice: once for
 * the latest title, which pre-fills the form, and once for every saved title, which feeds a
 * pick-list popup. The form state sits in shared fields (riseType, the three text values, list)
 * that the picker, the checks in onViewClicked and the confirmation popup all read. Submission
 * runs check, confirm, then StartorderInvoice, whose success popup opens the invoice history and
 * closes this screen through an EventBus event that this fragment receives itself.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.ui.record.activity.SetInvoiceActivity;
import com.example.nzkjcdz.ui.record.adapter.InvoiceAdapter;
import com.example.nzkjcdz.ui.record.bean.AskReceiptInfo;
import com.example.nzkjcdz.ui.record.bean.JsonAllInvoices;
import com.example.nzkjcdz.ui.record.bean.JsonNewInvoice;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 说明: 申请发票页面
 */
public class AskReceiptsFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.tv_Pickup)
    TextView tv_Pickup;
    @BindView(R.id.qqqq)
    LinearLayout scrollContent;
    @BindView(R.id.tv_invoiceMoney)
    TextView tvInvoiceMoney;
    @BindView(R.id.invoiceItemEnum)
    TextView invoiceItemEnum;
    @BindView(R.id.sl_consumption_details)
    ScrollListView slConsumptionDetails;
    @BindView(R.id.rb_myself)
    RadioButton rbMyself;
    @BindView(R.id.rb_invoiceRise)
    RadioButton rbInvoiceRise;
    @BindView(R.id.et_invoiceRise)
    EditText etInvoiceRise;
    @BindView(R.id.et_dutyParagraph)
    EditText etDutyParagraph;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.btn_askbill)
    Button btnAskbill;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.empty)
    LinearLayout mViewEmpty;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder, unbinder1;
    /**
     * Bill ids as decimal strings; initData replaces this list with the Intent's, and
     * StartorderInvoice sends each id as a number.
     */
    List<String> billIds = new ArrayList<>();
    /**
     * Prints two or three decimals with no digit grouping, e.g. 0.5 gives 0.50 and 123.456 gives
     * 123.456.
     */
    DecimalFormat df = new DecimalFormat("######0.00#");
    private ArrayList<AmountMoneyInfo> moneyList = new ArrayList<>();
    private String InvoiceRise; // 发票抬头
    private String dutyParagraph; // 纳税人识别号
    private String Email; //邮箱
    /**
     * 0 means no title type has been chosen and blocks submission; 1 is personal, 2 is company,
     * and the same number is sent as invoiceRiseTypeEnum.
     */
    private int riseType = 0;
    /**
     * Total in cents as a string from the Intent; it is shown divided by 100 but submitted
     * unchanged.
     */
    private String allprice;
    private InvoiceAdapter invoiceAdapter;
    /**
     * Saved invoice titles: QueryAllInvoices refills it, the adapter built in ShowAsk displays it,
     * and a pick in the popup changes isChecked on its entries in place.
     */
    private List<JsonAllInvoices.InvoiceCnfListBean> list = new ArrayList<>();
    /**
     * Set for each submission from tag; it keeps its last value when tag is neither "1" nor "2".
     */
    String interfaceName = "";
    private String invoiceId;
    /**
     * "1" reissues the invoice named by invoiceId, "2" orders a new one.
     */
    private String tag;
    /**
     * Title text of the latest invoice; QueryAllInvoices pre-checks the saved entry with the same
     * text.
     */
    private String newInvoiceRise;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ask_receipt;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so this fragment gets events only
        // while its view exists.
        EventBus.getDefault().register(this);

        titleBar.setTitle("开具电子发票");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);

        // Every input of the screen comes from the host activity's Intent: amount, detail text,
        // bill ids, tag and invoiceId.
        Intent intent = getActivity().getIntent();
        allprice = intent.getStringExtra("allprice");
        String invoiceItem = intent.getStringExtra("tvInvoiceMoney");
        billIds = intent.getStringArrayListExtra("billIds");
        // The amount comes in cents as an integer string: "12345" becomes 123.45 and shows as
        // 123.45. A missing or non-numeric extra makes parseInt throw.
        double yuan = Integer.parseInt(allprice) / 100.0;
        tvInvoiceMoney.setText(df.format(yuan));//总金额
        tag = intent.getStringExtra("tag");
        invoiceId = intent.getStringExtra("invoiceId");
        if (!TextUtils.isEmpty(invoiceItem)) {
            invoiceItemEnum.setText("" + invoiceItem);//明细
        }

        refreshLayout.setEnableLoadMore(false);//不能上拉加载更多

        // Pull-to-refresh repeats both title queries, and each of their callbacks ends the
        // refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
                QueryAllInvoices();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {

        // The wait dialog is shown once for both requests below; each of their callbacks dismisses
        // it.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();//抬头查询
        QueryAllInvoices();//所有发票类型
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // Leaves this screen whenever a BackScanEvent is posted.
        finishFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskReceiptBackEvent(AskReceiptBackEvent event) {
        //发票申请成功界面 点击确定以后事件
        finishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the view the base class inflated;
        // the Unbinder it returns is released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound, so no event handler runs against released
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder1.unbind();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // The annotation binds only iv_back here; the title bar also sends its back click to this
        // listener through setBackOnClick.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Opens the saved-title picker whenever this id reaches the listener.
            case R.id.tv_Pickup:     //抬头
                ShowAsk();
                break;
            default:
                break;
        }
    }


    /**
     * 抬头查询方法
     */
    private void QueryAllInvoices() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // selectType 1 asks for every saved title; getDatas sends 2 to the same endpoint to get
        // only the latest.
        jsonObject.addProperty("selectType", 1);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryInvoiceTitle)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Failure here ends only the spinner and the refresh, with no toast;
                        // getDatas shows a toast when its own request fails.
                        LoadUtils.dissmissWaitProgress();
                        // ButterKnife sets bound fields to null on unbind, and a reply can arrive
                        // after that.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("查询所有发票成功!", json);

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (json != null) {
                            JsonAllInvoices jsonAllInvoices = new Gson().fromJson(json.trim(),
                                    new TypeToken<JsonAllInvoices>() {
                                    }.getType());
                            // failReason 0 marks success; any other value shows the server's
                            // message.
                            if (jsonAllInvoices.getFailReason() == 0) {
                                // The list is rebuilt, not appended to, so a refresh does not
                                // duplicate entries.
                                list.clear();
                                for (JsonAllInvoices.InvoiceCnfListBean dataBean : jsonAllInvoices.getInvoiceCnfList()) {
                                    list.add(dataBean);
                                    // An entry is pre-checked only if getDatas has already stored
                                    // newInvoiceRise; if this reply comes first, no entry is
                                    // checked.
                                    if (newInvoiceRise != null) {
                                        if (dataBean.getInvoiceRise().equals(newInvoiceRise)) {
                                            dataBean.isChecked = true;
                                        }
                                    }
                                }
                            } else {
                                showToast(jsonAllInvoices.getMessage() + "");
                            }
                        } else {

                            showToast("连接失败,请稍后再试!");

                        }
                    }
                }).star(httpSocket);
    }

    /**
     * 最新获取抬头方法
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("selectType", 2);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryInvoiceTitle)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

                        LoadUtils.dissmissWaitProgress();
                        // Unlike the all-titles query, a failure here tells the user.
                        showToast("查找最新发票失败,请稍后再试!");
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }


                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("查询最新发票", json);

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // The screen may have been left before the reply: no form is left to fill.
                        if (getActivity() == null) {
                            return;
                        }

                        if (json != null) {
                            JsonNewInvoice jsonNewInvoice = new Gson().fromJson(json.trim(),
                                    new TypeToken<JsonNewInvoice>() {
                                    }.getType());
                            if (jsonNewInvoice.getFailReason() == 0) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any type other than "GeRen" counts as a company title:
                                        // riseType becomes 2 and the tax-number section is shown.
                                        if (jsonNewInvoice.getInvoiceRecordDto().getInvoiceRiseType().equals("GeRen")) {
                                            rbMyself.setChecked(true);
                                            riseType = 1;
                                            enterpriseLayout.setVisibility(View.GONE);
                                        } else {
                                            rbInvoiceRise.setChecked(true);
                                            riseType = 2;
                                            enterpriseLayout.setVisibility(View.VISIBLE);
                                        }
                                        // Null or empty values leave whatever the fields already
                                        // hold.
                                        if (jsonNewInvoice.getInvoiceRecordDto().getDutyParagraph() != null && !jsonNewInvoice.getInvoiceRecordDto().getDutyParagraph().equals("")) {
                                            etDutyParagraph.setText("" + jsonNewInvoice.getInvoiceRecordDto().getDutyParagraph());//纳税人识别号
                                        }
                                        if (jsonNewInvoice.getInvoiceRecordDto().getEmail() != null && !jsonNewInvoice.getInvoiceRecordDto().getEmail().equals("")) {
                                            etEmail.setText("" + jsonNewInvoice.getInvoiceRecordDto().getEmail());//邮箱
                                        }
                                        if (jsonNewInvoice.getInvoiceRecordDto().getInvoiceRise() != null && !jsonNewInvoice.getInvoiceRecordDto().getInvoiceRise().equals("")) {
                                            etInvoiceRise.setText("" + jsonNewInvoice.getInvoiceRecordDto().getInvoiceRise());//发票抬头
                                        }
                                        // Kept for QueryAllInvoices to match against saved titles;
                                        // it may be null when the record has no title.
                                        newInvoiceRise = jsonNewInvoice.getInvoiceRecordDto().getInvoiceRise();
                                    }
                                });


                            } else {
                                showToast(jsonNewInvoice.getMessage() + "");
                            }
                        } else {
                            showToast("查找最新发票失败,请稍后再试!");

                        }
                    }
                }).star(httpSocket);
    }


    /**
     * Shows the saved-title picker as a bottom popup over a dimmed window. Picking an entry copies
     * it into the form, and the set button opens SetInvoiceActivity, or LoginActivity when there
     * is no token.
     */
    private void ShowAsk() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_showask_msg, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.4f;
        // Dims the whole activity window; the dismiss listener below sets alpha back to 1, so each
        // close path ends in dismiss().
        getActivity().getWindow().setAttributes(params);
        mPopWindow.setFocusable(true);//焦点选中的操作
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                //Popupwindow消失时，恢复背景
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // The back key closes only the popup and consumes the event, so the activity stays open.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击android自带返回键则隐藏此页面
                    mPopWindow.dismiss();
                    return true;
                }

                return false;
            }
        });
        TextView setask = contentView.findViewById(R.id.tv_setask);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        ListView lvAsk = contentView.findViewById(R.id.lv_ask);
        TextView tvShow = contentView.findViewById(R.id.tv_show);

        setask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();


                // A non-null token counts as logged in; without one the user goes to log in first.
                if (App.getInstance().getToken() != null) {
                    Intent intent = new Intent(getActivity(), SetInvoiceActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }


            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });


        // With no saved titles the hint text is shown and no adapter is set, so the list stays
        // blank.
        if (list.size() == 0) {

            tvShow.setVisibility(View.VISIBLE);

        } else {
            tvShow.setVisibility(View.GONE);
            //抬头适配器部分
            invoiceAdapter = new InvoiceAdapter(getContext(), list, onCheckImageListener);
            lvAsk.setAdapter(invoiceAdapter);
        }

        lvAsk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                JsonAllInvoices.InvoiceCnfListBean picked = list.get(position);
                // Single choice: every entry is reset and only the one equal to the tapped entry
                // stays checked.
                for (JsonAllInvoices.InvoiceCnfListBean invoiceCnfListBean : list) {
                    if (invoiceCnfListBean.equals(picked)) {
                        invoiceCnfListBean.isChecked = true;
                    } else {
                        invoiceCnfListBean.isChecked = false;
                    }

                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        invoiceAdapter.notifyDataSetChanged();
                        // Title and email are always overwritten; the tax number only when the
                        // picked entry has one, so an empty value keeps the number already in the
                        // field.
                        etInvoiceRise.setText("" + list.get(position).getInvoiceRise());//发票抬头
                        etEmail.setText("" + list.get(position).getEmail());//邮箱
                        if (list.get(position).getDutyParagraph() != null && !list.get(position).getDutyParagraph().equals("")) {
                            etDutyParagraph.setText("" + list.get(position).getDutyParagraph());//纳税人识别号
                        }

                        // Same mapping as getDatas: "GeRen" is personal (1), any other type is
                        // company (2).
                        if (list.get(position).getInvoiceRiseType().equals("GeRen")) {
                            riseType = 1;
                            enterpriseLayout.setVisibility(View.GONE);
                            rbMyself.setChecked(true);
                        } else {
                            riseType = 2;

                            enterpriseLayout.setVisibility(View.VISIBLE);
                            rbInvoiceRise.setChecked(true);
                        }
                    }
                });

            }
        });

        View anchor = LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null);
        // The popup is placed on the bottom edge with no offset.
        mPopWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 是否显示空布局
     *
     * @param show
     */
    private void showEmpty(boolean show) {
        // Swaps the form for the empty layout; only StartorderInvoice's failure path calls it with
        // true, and errors such as views gone after unbind are caught.
        try {
            if (show) {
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
     * Checks run in order and only the first failure is reported. The tax number is required only
     * for company titles (riseType 2).
     */
    @OnClick({R.id.rb_myself, R.id.rb_invoiceRise, R.id.btn_askbill, R.id.tv_invoiceMoney, R.id.et_invoiceRise, R.id.et_dutyParagraph, R.id.et_email, R.id.enterprise_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_myself:   //个人

                // Personal titles need no tax number, so the company section is hidden.
                riseType = 1;
                enterpriseLayout.setVisibility(View.GONE);

                break;
            case R.id.rb_invoiceRise://单位
                riseType = 2;

                enterpriseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_askbill://确认提交按钮
                // The values are kept in fields so showMsg can check them again and
                // StartorderInvoice sends exactly what passed here.
                InvoiceRise = etInvoiceRise.getText().toString().trim();//发票抬头
                dutyParagraph = etDutyParagraph.getText().toString().trim();//纳税人识别号
                Email = etEmail.getText().toString().trim();//邮箱

                if (riseType == 0) {
                    showToast("请选择抬头类型");
                } else if (InvoiceRise.trim().length() == 0) {
                    showToast("发票抬头不能为空，请重新填写");
                } else if (riseType == 2 && dutyParagraph.trim().length() == 0) {
                    showToast("企业纳税人识别号不能为空，请重新填写");
                } else if (Email.length() == 0) {

                    showToast("电子邮箱不能为空，请重新填写");
                } else if (!Utils.isEmail(Email)) {
                    showToast("电子邮箱格式不正确，请重新填写");


                } else {
                    showMsg(); //进行提交确认的界面操作

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a centred confirmation popup; confirming checks the stored values again before
     * submitting, while cancel or back only closes it.
     */
    private void showMsg() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_askrceipts_msg, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);//焦点选中的操作
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                //Popupwindow消失时，恢复背景
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);

            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击android自带返回键则隐藏此页面
                    mPopWindow.dismiss();
                    return true;
                }

                return false;
            }
        });


        Button btncancle_btn = contentView.findViewById(R.id.cancle_btn);
        Button btn_ok = contentView.findViewById(R.id.ok_btn);

        btncancle_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // The earlier checks are repeated against the stored fields; riseType 0 matches
                // neither branch, so nothing is sent.
                if (InvoiceRise.length() > 0 && Email.length() > 0 && riseType == 1 && Utils.isEmail(Email)) {
                    //抬头类型：1、个人 2、单位
                    StartorderInvoice();//开发票方法


                } else if (InvoiceRise.length() > 0 && Email.length() > 0 && riseType == 2 && Utils.isEmail(Email)
                        && dutyParagraph.length() > 0) {
                    StartorderInvoice();//开发票方法
                }

            }
        });


        View anchor = LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null);
        mPopWindow.showAtLocation(anchor, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * 开发票
     */
    private void StartorderInvoice() {


        // Clears the button's click listener so a second submission cannot start; nothing in this
        // class sets it again, so the button stays inert for the rest of this view.
        btnAskbill.setOnClickListener(null);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("invoiceRiseTypeEnum", riseType);
        jsonObject.addProperty("invoiceRise", InvoiceRise);
        // Sent in cents exactly as received, not as the yuan value shown on screen.
        jsonObject.addProperty("invoiceMoney", allprice);
        jsonObject.addProperty("email", Email);
        // Only company titles carry the tax number.
        if (riseType == 2) {
            jsonObject.addProperty("dutyParagraph", dutyParagraph);
        }
        // tag must be non-null here. "1" sends invoiceId to the reissue endpoint, "2" orders a new
        // invoice; any other value reuses the previous interfaceName with no wait dialog.
        if (tag.equals("1")) {
            jsonObject.addProperty("invoiceId", invoiceId + "");
            interfaceName = RequestURL.reOrderInvoice;
            LoadUtils.showWaitProgress(getActivity(), "发票重开中，请稍后...");
        } else if (tag.equals("2")) {
            interfaceName = RequestURL.orderInvoice;
            LoadUtils.showWaitProgress(getActivity(), "开具发票中，请稍后...");
        }
        JsonArray jsonArray = new JsonArray();
        // Each id string is parsed to a long, e.g. ["101","102"] becomes [101,102]; a non-numeric
        // id throws NumberFormatException before anything is sent.
        for (int i = 0; i < billIds.size(); i++) {
            jsonArray.add((Long.valueOf(billIds.get(i))));
        }
        jsonObject.add("billIds", jsonArray);
        // 日志中不输出登录令牌
        String logParams = jsonObject.toString();
        String token = App.getInstance().getToken();
        // Masks each occurrence of the token in the logged copy only; the request body below still
        // carries it.
        if (token != null && token.length() > 0) {
            logParams = logParams.replace(token, "***");
        }
        Utils.out("", interfaceName + "发票提交的参数" + logParams);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(interfaceName)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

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
                    public void onPostResponse(String json) {
                        try {
                            Utils.out("开具发票请求成功", json);
                            LoadUtils.dissmissWaitProgress();
                            Utils.idd("wxc1552", "  " + json);
                            if (json != null) {

                                AskReceiptInfo askReceiptInfo = new Gson().fromJson(
                                        json, AskReceiptInfo.class);
                                Utils.idd("开具发票请求成功", "  " + "完成解析  进入判断");
                                // failReason 0 means the invoice was accepted and the success
                                // popup follows.
                                if (askReceiptInfo.failReason == 0) {
                                    showSuccessful();

                                } else {
                                    showToast(askReceiptInfo.message);
                                }

                            }

                        } catch (Exception e) {
                            // Parse or UI errors go to the failure path, which shows the
                            // connection toast and the empty layout.
                            e.printStackTrace();
                            onPostFailure();
                        } finally {

                            // Runs on every exit from onPostResponse, including after the failure
                            // path.
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(httpSocket);

    }


    /**
     * Passed to each InvoiceAdapter built in ShowAsk; its body is empty, so the adapter's
     * check-image callback does nothing here.
     */
    private InvoiceAdapter.OnCheckImageListener onCheckImageListener = new InvoiceAdapter.OnCheckImageListener() {

        @Override
        public void onDisplayImageCheckListener(int position, List<JsonAllInvoices.InvoiceCnfListBean> list) {
        }
    };


    /**
     * 发票申请成功界面
     */
    private void showSuccessful() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_successful_msg, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        // Unlike the other two popups this one is created non-focusable.
        mPopWindow.setFocusable(false);//焦点选中的操作
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                //Popupwindow消失时，恢复背景
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击android自带返回键则隐藏此页面
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        LinearLayout ll_ok = contentView.findViewById(R.id.ll_ok);

        // Confirming opens the invoice history, finishes the host activity, then posts
        // AskReceiptBackEvent; finish() does not destroy the view at once, so this fragment is
        // still registered and its onAskReceiptBackEvent calls finishFragment.
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                Intent intent = new Intent(getActivity(), MyInvoiceHistoryActivity.class);
                startActivity(intent);
                getActivity().finish();
                EventBus.getDefault().post(new AskReceiptBackEvent(true));


            }
        });

        View anchor = LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null);
        mPopWindow.showAtLocation(anchor, Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(IsCharing event) {
        String msg = event.getMsg();
        switch (msg) {

            // Only message "106" reloads the latest and the saved titles; every other message is
            // ignored.
            case "106":
                getDatas();
                QueryAllInvoices();

                break;
            default:
                break;
        }
    }

}
