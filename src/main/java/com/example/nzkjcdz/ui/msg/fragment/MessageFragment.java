/*
 * Shows the signed-in user's message list. The first load shows a wait dialog, and a
 * pull-to-refresh repeats the same request: the token is posted to the querySellerMessage
 * interface. Each report id in the response is checked against the ids stored in the local
 * DaoSession table. Ids not yet stored are inserted and flagged isNew, and the list is then
 * replaced and handed to MessageAdapter. Tapping a row clears its flag and opens the feedback
 * list, a web detail page or an appointment detail, depending on its type and link.
 */
package com.example.nzkjcdz.ui.msg.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackListAcitivity;
import com.example.nzkjcdz.ui.msg.activity.MsgDetailsActivity;
import com.example.nzkjcdz.ui.msg.adapter.MessageAdapter;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements BGAOnRVItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    private MessageAdapter adapter;
    /**
     * This is the only copy of the shown rows, and onRVItemClick looks rows up in it by adapter
     * position. It must stay in the same order as the data given to adapter.setData.
     */
    private ArrayList<MessageInfo.MessageReports> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的消息");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        adapter = new MessageAdapter(recyclerView, R.layout.item_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);

        // Only pull-down refresh is enabled, so all messages arrive in one response with no
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh without a token only shows the prompt text, sends no request and ends.
                if (App.getInstance().getToken() != null){
                    getDatas();
                }else{
                    tv_prompt.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog is shown only on this path. Both callbacks dismiss it, so calling it
        // again on a refresh does no harm.
        LoadUtils.showWaitProgress(getActivity(),"");
        getDatas();
    }

    private void getDatas() {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.querySellerMessage).setContentJson(paramsJson.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostResponse(String recvstr) {
                Utils.out("我的消息",recvstr);
                try {
                    LogUtils.logjson(recvstr);
                    if (recvstr != null) {
                        final MessageInfo info = new Gson().fromJson(recvstr, MessageInfo.class);
                        // failReason 0 is success. 40102 clears the stored user status and shows a
                        // dialog. Any other value shows a generic failure toast and keeps the old
                        // list.
                        if (info.failReason == 0){
                            ArrayList<MessageInfo.MessageReports> infoList =  info.messageReports;
                            DaoSession daoSession = App.getInstance().daoSession;
                            // Stored ids are loaded once per response and compared with every
                            // report. For example, with stored {1,2} and a response with ids 2 and
                            // 3, id 2 gets isNew false, while id 3 is inserted and gets isNew
                            // true. A message is therefore "new" only on the first load that
                            // returns it, whether or not it was tapped.
                            final List<MessageDBInfo> messageDBList = daoSession.getMessageDBInfoDao().loadAll();
                            for (MessageInfo.MessageReports messageReports : infoList) {
                                boolean isHad = false;
                                for (MessageDBInfo messageDBInfo : messageDBList) {
                                    if (messageDBInfo.getMsgId().equals(messageReports.id)) {
                                        isHad = true;
                                    }
                                }
                                if (!isHad) {
                                    MessageDBInfo messageDBInfo = new MessageDBInfo();
                                    messageDBInfo.setMsgId(messageReports.id);
                                    daoSession.insert(messageDBInfo);
                                    messageReports.isNew = true;
                                }else{
                                    messageReports.isNew = false;
                                }
                            }
                            // The list is cleared before filling, so each response replaces the
                            // rows instead of appending to them, and repeated refreshes add no
                            // duplicates.
                            list.clear();
                            list.addAll(infoList);
                            adapter.setData(list);
                        }else if (info.failReason == 40102){
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        }else{
                            showToast("请求失败,请稍后再试!");
                        }
                        // The prompt follows the list size, not the response. After a failure code
                        // the previous rows stay, so the prompt stays hidden if an earlier load
                        // had data.
                        if (list!=null&&list.size()!=0){
                            tv_prompt.setVisibility(View.GONE);
                        }else{
                            tv_prompt.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally, this dismisses the dialog and stops the refresh header
                    // even when parsing or the database throws. The bound field is checked for
                    // null first.
                    LoadUtils.dissmissWaitProgress();
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onPostFailure() {
                try {
                    Utils.out("我的消息失败","");
                    // On a connection failure the old rows stay on screen and only the prompt is
                    // updated.
                    showToast("连接失败,请稍后再试!");
                    if (list!=null&&list.size()!=0){
                        tv_prompt.setVisibility(View.GONE);
                    }else{
                        tv_prompt.setVisibility(View.VISIBLE);
                    }
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh(false);
                    }
                    LoadUtils.dissmissWaitProgress();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).star(httpSocket);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        try {
            // Any exception here, such as a position outside the list, is printed and the tap is
            // ignored.
            MessageInfo.MessageReports messageReports = list.get(position);
            // feedbackReply opens the feedback list. Otherwise, a non-null linkUrl on a non-YuYue
            // message opens MsgDetailsActivity with that url, and an empty url opens nothing. All
            // remaining cases open BespeakDetailsActivity with linkUrl as appointBillId: YuYue
            // with "88" passes "88", and a null link becomes "null".
            if (messageReports.messagetype.equals("feedbackReply")) {
                messageReports.isNew = false;
                startActivity(new Intent(App.getInstance(), FeedbackListAcitivity.class));
            } else  if(messageReports.linkUrl!=null&!messageReports.messagetype.equals("YuYue")){
                messageReports.isNew = false;
                if (!messageReports.linkUrl.equals("")){
                    Intent intent = new Intent(App.getInstance(), MsgDetailsActivity.class);
                    intent.putExtra("url",messageReports.linkUrl);
                    startActivity(intent);
                }

            }else{
                messageReports.isNew = false;
                Intent intent=new Intent(getContext(),BespeakDetailsActivity.class);
                intent.putExtra("appointBillId",""+messageReports.linkUrl);
                startActivity(intent);
            }
            // Redraws the rows so the cleared isNew flag hides view_read.
            adapter.notifyDataSetChangedWrapper();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
