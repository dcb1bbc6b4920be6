package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.BillDetailInfo;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The charging bills of an invoice (argument "billIds"), fetched one after another with
 * queryBillDetailTwo.
 */
public class InvoiceDetailsListFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<String> billIds;
    private BGARecyclerViewAdapter<BillDetailInfo.BillDetail> adapter;
    private final DecimalFormat df = new DecimalFormat("######0.00#");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invoice_details_list;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("开票账单");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        adapter = new BGARecyclerViewAdapter<BillDetailInfo.BillDetail>(recyclerView, R.layout.item_invoice_bill) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, BillDetailInfo.BillDetail model) {
                helper.setText(R.id.tv_stationName, model.stationName);
                helper.setText(R.id.tv_time, model.startTime + " - " + model.endTime);
                helper.setText(R.id.tv_power, model.power + "kWh");
                helper.setText(R.id.tv_money, df.format(model.money / 100.0) + "元");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        billIds = getArguments().getStringArrayList("billIds");
    }

    @Override
    protected void getNetworkRequest() {
        if (billIds != null && !billIds.isEmpty()) {
            LoadUtils.showWaitProgress(getActivity(), "");
            getDatas(0);
        }
    }

    /** Fetches the bill at index i, then the next one. */
    private void getDatas(final int i) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("billId", Long.valueOf(billIds.get(i)));
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryBillDetailTwo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        BillDetailInfo info = new Gson().fromJson(json, BillDetailInfo.class);
                        if (info.failReason == 0) {
                            adapter.addLastItem(info.billDetail);
                        } else {
                            showToast("" + info.message);
                        }
                        if (i + 1 < billIds.size()) {
                            getDatas(i + 1);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }).star(httpSocket);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishFragment();
        }
    }
}
