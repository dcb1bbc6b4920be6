/*
 * Loads the member's saved invoice titles through queryInvoiceTitle into a list shared with
 * InvoiceAdapter, and shows tv_show when there are none. getDatas runs once from initData, then
 * again on each IsCharing event whose message is "105", clearing and refilling the same list.
 * Tapping a row copies that title's fields as String extras into EditinvoiceActivity. The EventBus
 * registration made in initData is removed in onDestroy.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.adapter.InvoiceAdapter;
import com.example.nzkjcdz.ui.record.bean.JsonAllInvoices;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's saved invoice titles; a row opens it in EditinvoiceActivity, and the list reloads
 * when a title has been changed (IsCharing "105").
 */
public class SetInvoiceActivity extends BaseActivity {

    private TitleBarLayout titleBar;
    private TextView tvShow;
    /**
     * The adapter holds this same instance, so getDatas changes it in place and then notifies the
     * adapter; putting a new list here would leave the adapter showing the old one.
     */
    private final List<JsonAllInvoices.InvoiceCnfListBean> list = new ArrayList<>();
    private InvoiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_invoice;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("发票抬头");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        tvShow = findViewById(R.id.tv_show);
        ListView lvAsk = findViewById(R.id.lv_ask);
        // The check-mark callback is left empty here; editing is driven by row taps instead.
        adapter = new InvoiceAdapter(this, list, new InvoiceAdapter.OnCheckImageListener() {
            @Override
            public void onDisplayImageCheckListener(int position, List<JsonAllInvoices.InvoiceCnfListBean> list) {
            }
        });
        lvAsk.setAdapter(adapter);
        lvAsk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header rows are added, so the ListView position is the list index.
                JsonAllInvoices.InvoiceCnfListBean bean = list.get(position);
                Intent intent = new Intent(SetInvoiceActivity.this, EditinvoiceActivity.class);
                // Every extra is a String, as EditinvoiceActivity expects: id 12 becomes "12", and
                // isDefault true becomes "true".
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("InvoiceRiseType", bean.getInvoiceRiseType());
                intent.putExtra("IsDefault", "" + bean.isDefault());
                intent.putExtra("InvoiceRise", bean.getInvoiceRise());
                intent.putExtra("DutyParagraph", bean.getDutyParagraph());
                intent.putExtra("Email", bean.getEmail());
                startActivity(intent);
            }
        });
        // Registered before the first load, so a "105" event that arrives while it is running
        // triggers another getDatas.
        EventBus.getDefault().register(this);
        getDatas();
    }

    /** The saved titles, as the invoice form asks for them. */
    private void getDatas() {
        // Both callbacks dismiss this progress before doing anything else.
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // selectType 1 asks for the full list of saved titles, which matches the JsonAllInvoices
        // reply type.
        jsonObject.addProperty("selectType", 1);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryInvoiceTitle)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        JsonAllInvoices result = new Gson().fromJson(json, JsonAllInvoices.class);
                        if (result.getFailReason() == 0) {
                            list.clear();
                            list.addAll(result.getInvoiceCnfList());
                            adapter.notifyDataSetChanged();
                            // tv_show appears only when the reply holds no titles.
                            tvShow.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            showShortToast("" + result.getMessage());
                        }
                    }
                }).star(httpSocket);
    }

    @Subscribe
    public void onEvent(IsCharing event) {
        // The constant comes first, so an event with a null message simply does not match.
        if ("105".equals(event.getMsg())) {
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it is wired up through setBackOnClick in initData.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
