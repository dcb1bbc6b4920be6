/*
 * Shows the invoice records for the current token as a paged, pull-to-refresh list and opens a
 * details fragment for a tapped row. initData registers with EventBus and wires up the title bar,
 * the adapter and the refresh layout, and getNetworkRequest then fetches page 1. Every fetch goes
 * through getDatas. Its callbacks use the shared page and isRefresh fields to replace or append
 * rows, and to roll back a failed load-more. EventBus events either trigger a page-1 reload or
 * close the activity, and onDestroyView undoes the registration.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invoicebillhistory.DividerItemDecoration;
import com.example.nzkjcdz.ui.invoicebillhistory.adapter.InvoicebillhistoryAdapter;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.InvoiceRecordList;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.InvoicehistoryInfo;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {

    Unbinder unbinder;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private InvoicebillhistoryAdapter adapter;
    /**
     * Holds the rows set by the last refresh. onRVItemClick looks up the tapped row here by
     * adapter position, while load-more rows go to adapter.addMoreData and are not added to this
     * list.
     */
    public ArrayList<InvoiceRecordList> bigList = new ArrayList<>();
    /**
     * True for page-1 loads (first load, pull-to-refresh, AskReceiptBackEvent) and false for
     * load-more. The response handler uses it to choose between replacing and appending, and the
     * failure handler uses it to decide whether to roll page back.
     */
    private boolean isRefresh = true;
    /**
     * Last requested page number, starting at 1; a failed load-more goes back one.
     */
    private int page = 1;
    private String sellerNo;
    private String tag = "InvoiceListFragment";


    public InvoiceListFragment() {
        // Required empty public constructor
    }


    /**
     * Both events are posted before finish. Posting from the main thread delivers directly to MAIN
     * subscribers, so this fragment's own onBackScanEvent runs first and may already finish the
     * activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invoice_history_list;
    }

    @Override

    public void onDestroyView() {
        // Undoes the register call in initData. EventBus throws if the same subscriber is
        // registered twice, so this must run before the view is created again. ButterKnife views
        // are unbound last, after super.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Read once here, then passed to the details fragment in onRVItemClick.
        sellerNo = Constants.SELLERNO;
        EventBus.getDefault().register(this);
        /**
         * 初始化标题栏
         */
        titleBar.setTitle("发票记录");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        //adapter初始化
        adapter = new InvoicebillhistoryAdapter(recyclerView, R.layout.item_invoice_history);
        //设置RecyclerView样式为列表
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), 0, 20, getResources().getColor(R.color.transparent)));


/**
 * 配置加载更多
 */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request, and onPostFailure decrements it again if
                // the request fails. Example: with page 2 shown, a failed pull asks for 3 and page
                // returns to 2, so the next pull asks for 3 again.
                isRefresh = false;
                page += 1;
                getDatas(page);
            }
        });
        /**
         * 设置刷新
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // Starting over from page 1 makes onPostResponse clear bigList and set it as the
                // adapter's data.
                page = 1;
                getDatas(page);
            }
        });
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void getNetworkRequest() {
        // The page field starts at 1 and isRefresh at true, so the first response replaces the
        // empty list. The wait dialog opens after the request starts and is dismissed by either
        // callback.
        getDatas(1);
        LoadUtils.showWaitProgress(getActivity(), "正在查询中，请稍后...");
    }


    /**
     * The parameter page shadows the field. The callbacks compare against the requested number
     * through this parameter and change the field only through InvoiceListFragment.this.page. The
     * request sends the token, selectType 1 and the page number as JSON to queryInvoiceOrder.
     */
    private void getDatas(final int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("selectType", 1);
        jsonObject.addProperty("page", page);
        HttpSocket httpsocket = new HttpSocket();
        httpsocket.setInterfaceName(RequestURL.queryInvoiceOrder).
                setContentJson(jsonObject.toString()).
                setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!isRefresh) {
                            InvoiceListFragment.this.page -= 1;
                        }
                        try {
                            LoadUtils.dissmissWaitProgress();
                            // Both spinners are stopped in either mode, and finishLoadMore(false)
                            // tells the refresh layout the load-more failed. The empty view
                            // appears only when no rows have been loaded yet.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishLoadMore(false);
                            mRefreshLayout.finishLoadMore(false);
                            Utils.out("查询发票列表记录失败", "");
                            showToast("连接失败,请稍后再试!");
                            if (bigList == null || bigList.size() == 0) {
                                rl_comment.setVisibility(View.VISIBLE);
                            } else {
                                rl_comment.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("查询发票列表记录成功", "" + result);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            if (result != null) {
                                // failReason picks the path. 0 is success; 50000 keeps the current
                                // rows on screen and only toasts the message; any other value
                                // shows the empty view and toasts.
                                InvoicehistoryInfo resultInfo = new Gson().fromJson(result, InvoicehistoryInfo.class);
                                if (resultInfo.failReason == 0) {
                                    // The empty view is hidden when both the sum and the list are
                                    // non-null, even if the list is empty.
                                    if (resultInfo.invoiceLists.invoiceRecordSum != null && resultInfo.invoiceLists.InvoiceRecordList != null) {
                                        rl_comment.setVisibility(View.GONE);
                                    } else {
                                        rl_comment.setVisibility(View.VISIBLE);
                                    }
                                    if (adapter == null) {
                                        adapter = new InvoicebillhistoryAdapter(recyclerView, R.layout.item_invoice_history);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        // Refresh replaces bigList's contents in place and hands
                                        // the list to the adapter. If the received list is null,
                                        // addAll throws, the catch below prints the error and the
                                        // finally block still ends the animations.
                                        if (isRefresh) {
                                            bigList.clear();
                                            bigList.addAll(resultInfo.invoiceLists.InvoiceRecordList);
                                            adapter.setData(bigList);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            adapter.addMoreData(resultInfo.invoiceLists.InvoiceRecordList);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                    int totalSize = resultInfo.invoiceLists.totalSize;
                                    // Load-more is switched off when the requested page equals
                                    // totalSize. With totalSize 3, receiving page 3 disables it,
                                    // and a later refresh that receives page 1 turns it back on.
                                    if (page == totalSize) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }

                                } else if (resultInfo.failReason == 50000) {
                                    if (bigList == null || bigList.size() == 0) {
                                        rl_comment.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_comment.setVisibility(View.GONE);
                                    }
                                    showToast("" + resultInfo.message);
                                } else {
                                    rl_comment.setVisibility(View.VISIBLE);
                                    showToast("" + resultInfo.message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after every response, including a null result or a parse error,
                            // so the dialog and both animations always end.
                            LoadUtils.dissmissWaitProgress();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(httpsocket);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
        try {
            // Every value goes in as a string: invoiceId through String.valueOf and the rest by
            // concatenation. isOvertime becomes true or false, and actualBalance stays in
            // hundredths, e.g. 1234. A position outside bigList throws, and the catch prints it
            // without navigating. onBackScanEvent looks the details fragment up by the tag used
            // here.
            ReceiptDetailsFragment receiptDetailsFragment = new ReceiptDetailsFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("sellerNo", sellerNo);
            mBundle.putString("invoiceId", String.valueOf(bigList.get(position).invoiceId));
            mBundle.putString("invoiceAttribute", "" + bigList.get(position).invoiceAttribute);
            mBundle.putString("isOvertime", "" + bigList.get(position).isOvertime);
            mBundle.putString("actualBalance", "" + bigList.get(position).actualBalance);
            receiptDetailsFragment.setArguments(mBundle);
            switchContentAndAddToBackStack(receiptDetailsFragment, "ReceiptDetailsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view the base class returns; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskReceiptBackEvent(AskReceiptBackEvent event) {
        // An event with isBack true reloads page 1 the same way pull-to-refresh does, but without
        // the wait dialog.
        if (event != null && event.isBack()) {
            isRefresh = true;
            page = 1;
            getDatas(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // Closes the activity only when no fragment tagged ReceiptDetailsFragment is found, the
        // tag onRVItemClick uses when opening details.
        if (getFragmentManager().findFragmentByTag("ReceiptDetailsFragment") == null) {
            getActivity().finish();
        }
    }
}
