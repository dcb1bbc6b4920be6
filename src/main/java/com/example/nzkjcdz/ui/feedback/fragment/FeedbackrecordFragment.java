/*
 * Shows the reply thread for one feedback item and lets the user post new replies to it. initData
 * reads feedbackId, collectTypeEnum and generalName from the hosting activity's intent and hands
 * the shared list to the adapter. getNetworkRequest opens a wait dialog and calls getDatas, which
 * refills that list from the server. A successful send in SendMessage calls getDatas again and
 * clears the input, so the thread is reloaded from the server rather than appended locally. The
 * notice icon opens a popup naming the feedback target, and row clicks in the adapter hide the
 * keyboard.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.adapter.FeedbackrecordAdapter;
import com.example.nzkjcdz.ui.feedback.bean.JsonDeleteReord;
import com.example.nzkjcdz.ui.feedback.bean.JsonFeedbackrecord;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields below are filled, and the ll_send click is wired, by
 * FeedbackrecordFragment_ViewBinding; they are null after its unbind.
 */
public class FeedbackrecordFragment extends BaseFragment {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.lv_feedbackcord)
    ListView lv_feedbackcord;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    /**
     * Read from the intent in initData and sent with both the load and the reply request, so it
     * must be set before getDatas or SendMessage runs.
     */
    private String feedbackId;
    /**
     * The adapter holds this same instance, so rows change only after getDatas edits the list and
     * then calls notifyDataSetChanged.
     */
    private List<JsonFeedbackrecord.DataBean.DataListBean> list = new ArrayList<>();
    private FeedbackrecordAdapter feedbackrecordAdapter;
    /**
     * showTargetPopup maps "Station", "Pile", "Gun" and "Platform" to a type label; any other
     * value leaves tv_type with its layout text.
     */
    private String collectTypeEnum;
    private String generalName;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_feedbackrecord;
    }

    @Override
    protected void initData() {
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("反馈记录");
        // Back and notice clicks both reach onClick, which tells them apart by the clicked view's
        // id.
        titleBar.setBackOnClick(this);
        titleBar.setNoticeDrawable(R.mipmap.site_error_normal);
        titleBar.setNoticeVisibility(View.VISIBLE);
        titleBar.setNoticeOnClick(this);
        rl_main.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        feedbackId = intent.getStringExtra("feedbackId");
        collectTypeEnum=intent.getStringExtra("collectTypeEnum");
        generalName=intent.getStringExtra("generalName");
        // The listener passed here only hides the soft keyboard when the adapter reports a row
        // click.
        feedbackrecordAdapter = new FeedbackrecordAdapter(getContext(), list,hideInputClickListener);
        lv_feedbackcord.setAdapter(feedbackrecordAdapter);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Height switches at 100 characters: typing the 100th character pins the box to
                // 350 px, and deleting back to 99 returns it to wrap_content. The cast requires
                // et_content's parent to be a LinearLayout.
                if (s.toString().length() >= 100) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) et_content.getLayoutParams(); //取控件et_content当前的布局参数
                    linearParams.height = 350;// 控件的高强制设成350
                    linearParams.weight = 350;
                    et_content.setLayoutParams(linearParams); //使设置好的布局参数应用到控件et_content

                } else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) et_content.getLayoutParams(); //取控件et_content当前的布局参数
                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;// 控件的高恢复为自适应
                    linearParams.weight = LinearLayout.LayoutParams.MATCH_PARENT;
                    et_content.setLayoutParams(linearParams); //使设置好的布局参数应用到控件et_content
                }
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Both callbacks of getDatas dismiss this dialog, on failure and in the finally block
        // after a response.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();
    }

    /**
     * Posts the token and feedbackId to getInformationFeedback; star starts the request and the
     * result arrives through the callback below.
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("feedbackId", feedbackId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getInformationFeedback)
                .setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                try {
                    LoadUtils.dissmissWaitProgress();
                    showToast("连接失败,请稍后再试!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostResponse(String response) {
                Utils.out("获取反馈记录成功", response);
                try {
                    if (!TextUtils.isEmpty(response)) {
                        // The response is trimmed before parsing; a parse error lands in the catch
                        // below, and finally still dismisses the dialog.
                        JsonFeedbackrecord jsonFeedbackrecord = new Gson().fromJson(response.trim(), new TypeToken<JsonFeedbackrecord>() {
                        }.getType());
                        // A failReason of 0 means success; any other value shows the server's
                        // message instead.
                        if (jsonFeedbackrecord.getFailReason() == 0) {
                            // An empty dataList leaves the current rows untouched, so a reload
                            // that returns zero records keeps the old thread on screen.
                            if (jsonFeedbackrecord.getData().getDataList().size() != 0) {
                                // 重新加载时替换旧记录,避免重复显示
                                list.clear();
                                for (JsonFeedbackrecord.DataBean.DataListBean data : jsonFeedbackrecord.getData().getDataList()) {
                                    list.add(data);
                                }
                                // The refresh goes through runOnUiThread so the adapter is
                                // notified on the main thread whichever thread delivers the
                                // callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        feedbackrecordAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            showToast("" + jsonFeedbackrecord.getMessage());
                        }
                    } else {
                        showToast( "当前数据为空!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LoadUtils.dissmissWaitProgress();
                }

            }
        }).star(httpSocket);

    }

    @Override
    @OnClick(R.id.ll_send)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_send:
                SendMessage();
                break;
            case R.id.iv_notice:
                showTargetPopup();
                break;
        }
    }

    /**
     * Sends sellerNo, feedbackId, an empty imgUrl and the box text exactly as typed; the text is
     * not checked, so an empty box is still posted.
     */
    private void SendMessage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("feedbackId", feedbackId);
        jsonObject.addProperty("imgUrl", "");
        jsonObject.addProperty("content",et_content.getText().toString());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.feedbackReply)
                .setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                try {
                    LoadUtils.dissmissWaitProgress();
                    showToast("连接失败,请稍后再试!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostResponse(String response) {
                Utils.out("发送反馈成功", response);
                try {
                    if (!TextUtils.isEmpty(response)) {
                        JsonDeleteReord jsonDeleteReord = new Gson().fromJson(response.trim(), new TypeToken<JsonDeleteReord>() {
                        }.getType());
                        // On success the thread is reloaded and the box cleared; clearing fires
                        // afterTextChanged with length 0, which shrinks the box back to
                        // wrap_content.
                        if (jsonDeleteReord.failReason==0) {
                                getDatas();
                                et_content.setText("");
                        } else {
                            showToast("" + jsonDeleteReord.message);
                        }
                    } else {
                        showToast( "当前数据为空!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LoadUtils.dissmissWaitProgress();
                }

            }
        }).star(httpSocket);
    }

    /**
     * Builds a popup under the title bar showing the target type label and generalName passed in
     * by the intent.
     */
    private void showTargetPopup() {
        View contentView = View.inflate(getActivity(), R.layout.view_feedback, null);
        PopupWindow popupWindow = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        if (collectTypeEnum.equals("Station")){
            tv_type.setText("站点");
        }else if (collectTypeEnum.equals("Pile")){
            tv_type.setText("桩");
        }else if (collectTypeEnum.equals("Gun")){
            tv_type.setText("枪");
        }else if (collectTypeEnum.equals("Platform")){
            tv_type.setText("平台");
        }
        // Concatenating with an empty string shows "null" rather than throwing when the extra was
        // missing.
        tv_name.setText(""+generalName);
        // From API 24 the height is set to the screen height minus the title bar's bottom edge,
        // e.g. 1920 − 200 = 1720 px, so the popup fills everything below the bar; older versions
        // keep the WRAP_CONTENT height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            titleBar.getGlobalVisibleRect(rect);
            popupWindow.setHeight(titleBar.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            popupWindow.showAsDropDown(titleBar, 0, 0);
        } else {
            popupWindow.showAsDropDown(titleBar, 0, 0);
        }
    }

    //隐藏软键盘.
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, in which case there
        // is no token and the hide call is skipped.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



    /**
     * The adapter calls onRowClick with a row position; the position is ignored and the keyboard is
     * hidden.
     */
    private FeedbackrecordAdapter.HideInputClickListener hideInputClickListener = new FeedbackrecordAdapter.HideInputClickListener() {
        @Override
        public void onRowClick(int position) {
            hideInput();
        }
    };

}
