/*
 * Collects free-text feedback, posts it as JSON to the addFeedback interface through HttpSocket,
 * and opens the feedback record screen when the post succeeds. initData reads the intent extras
 * type, currencyId and siteId from the host activity and caps the editor with a 300-length filter.
 * onClick sends the release button to submission and the back view to finishing the activity.
 * submission maps type to the server's feedbackType and checks the trimmed text, then shows a wait
 * dialog. Its response callback then either navigates, clears user status on code 40102, or shows
 * the server's message.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.feedback.bean.JsonAddFeedBack;
import com.example.nzkjcdz.ui.feedback.util.MaxTextLengthFilter;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_release_content)
    EditText et_release_content;
    /**
     * Intent extra read in initData; submission maps "0" (platform feedback) and "1" (charging
     * feedback) to feedbackType.
     */
    private String type;
    private String currencyId;
    /**
     * Value sent as the JSON "type": "1" when type is "0" and "4" when type is "1"; it is set only
     * inside submission.
     */
    private String feedbackType;
    /**
     * When present and not the literal string "null", siteId is sent as currencyId and makes the
     * record screen receive collectTypeEnum Station instead of Platform.
     */
    private String siteId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("平台反馈");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // The extras belong to the host activity's intent, so this needs the fragment to be
        // attached already.
        Intent intent=getActivity().getIntent();
        type=intent.getStringExtra("type");
        currencyId=intent.getStringExtra("currencyId");
        siteId = intent.getStringExtra("siteId");
        Utils.out("siteIdsiteId",""+siteId);
        // Input length is capped through MaxTextLengthFilter set to 300; submission adds the lower
        // bound of 5 on the trimmed text.
        et_release_content.setFilters(new InputFilter[]{
                new MaxTextLengthFilter(300)});

    }

    @Override
    @OnClick({R.id.btn_release})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_release:
                submission();
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submission() {
//平台反馈type=0 -》type=1，
//充电反馈type=1-》type=4，
        if (type.equals("0")) {
            //平台反馈
            feedbackType = "1";

        } else if (type.equals("1")) {
            //充电反馈
            feedbackType = "4";

        }
        /**
         * 反馈的内容
         */
        String cotnent = et_release_content.getText().toString().trim();
        // The empty check runs first so blank input gets its own message instead of the too-short
        // one.
        if (cotnent.equals("")) {
            showToast("请填写反馈内容!");
            return;
        }
        // The minimum of 5 is counted on the trimmed text that is sent, so "  abc " is refused.
        if(cotnent.length()<5){
            showToast("请输入至少5个字数的问题反馈");
            return;
        }
        // Request body: login token from App, the mapped feedback type, the trimmed content and
        // the fixed seller number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("type", feedbackType);
        jsonObject.addProperty("content", cotnent);
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // The literal text "null" is treated the same as a missing extra; only a real value adds
        // currencyId, which is filled from siteId.
        if (siteId!= null && !siteId.equals("null")) {
            jsonObject.addProperty("currencyId", "" + siteId);
        }

        // Both callbacks below dismiss this dialog before doing anything else.
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍等!");
        HttpSocket socket = new HttpSocket();
        // star(socket) starts the request; the outcome arrives in exactly one of onPostFailure or
        // onPostResponse.
        socket.setInterfaceName(RequestURL.addFeedback)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("反馈数据失败","");
                        showToast( "连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("反馈数据成功",result);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            // A null or empty body shows the empty-data toast instead of being
                            // parsed.
                            if (!TextUtils.isEmpty(result)) {
                                String json = result.trim();
                                Gson gson = new Gson();
                                JsonAddFeedBack jsonAddFeedBack = gson.fromJson(json, new TypeToken<JsonAddFeedBack>() {
                                }.getType());
                                // failReason 0 is success: the new feedbackId is passed to
                                // FeedbackrecordActivity and this screen finishes, so back does
                                // not return to the filled form.
                                if(jsonAddFeedBack.getFailReason()==0){
                                        Intent intent=new Intent(getActivity(), FeedbackrecordActivity.class);
                                        intent.putExtra("feedbackId",""+jsonAddFeedBack.getFeedbackId());
                                        if(siteId!=null && !siteId.equals("null")){
                                            intent.putExtra("collectTypeEnum","Station");
                                        }else {
                                            intent.putExtra("collectTypeEnum","Platform");
                                        }
                                    intent.putExtra("generalName","null");
                                        startActivity(intent);
                                        getActivity().finish();
                                }else if(jsonAddFeedBack.getFailReason()==40102){
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                    LoadUtils.dissmissWaitProgress();
                                }else {
                                    showToast(""+jsonAddFeedBack.getMessage());
                                }
                            } else {
                                showToast( "当前数据为空!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

}
