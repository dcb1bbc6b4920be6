/*
 * Sends a request of the user's own making. The user types an interface name and up to six
 * key/value pairs, and bt_ok posts them through HttpSocket together with the session token and
 * seller number. The raw response text is then printed below. Each tap runs getDatas, which reads
 * every box into the key/value fields, builds the JSON body and starts the request. The callbacks
 * only close the wait dialog and report the outcome.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;

public class CustomrRequestFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_key_one)
    EditText et_key_one;
    @BindView(R.id.et_value_one)
    EditText et_value_one;
    @BindView(R.id.et_key_two)
    EditText et_key_two;
    @BindView(R.id.et_value_two)
    EditText et_value_two;
    @BindView(R.id.et_key_three)
    EditText et_key_three;
    @BindView(R.id.et_value_three)
    EditText et_value_three;
    @BindView(R.id.et_key_four)
    EditText et_key_four;
    @BindView(R.id.et_value_four)
    EditText et_value_four;
    @BindView(R.id.et_key_five)
    EditText et_key_five;
    @BindView(R.id.et_value_five)
    EditText et_value_five;
    @BindView(R.id.et_key_six)
    EditText et_key_six;
    @BindView(R.id.et_value_six)
    EditText et_value_six;
    @BindView(R.id.et_InterfaceName)
    EditText et_InterfaceName;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected int getLayoutResource() {
        return R.layout.customrrequesr_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("自定义请求");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    /**
     * Only bt_ok is bound here; the iv_back case runs only if another listener, such as the title
     * bar back handler set in initData, passes a view with that id.
     */
    @OnClick(R.id.bt_ok)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_ok:
                getDatas();
                break;
        }
    }


    /**
     * Snapshots of the boxes, overwritten on every getDatas call and read only inside it.
     */
    private String key_one;
    private String value_one;
    private String key_two;
    private String value_two;
    private String key_three;
    private String value_three;
    private String key_four;
    private String value_four;
    private String key_five;
    private String value_five;
    private String key_six;
    private String value_six;

    /**
     * Builds the body from token and sellerNo first, then the pairs whose key is filled in, in order. Gson's
     * addProperty overwrites, so a custom key equal to an earlier one, "token" included, replaces
     * that value.
     */
    private void getDatas() {
        key_one = et_key_one.getText().toString();
        key_two = et_key_two.getText().toString();
        key_three = et_key_three.getText().toString();
        key_four = et_key_four.getText().toString();
        key_five = et_key_five.getText().toString();
        key_six = et_key_six.getText().toString();

        value_one = et_value_one.getText().toString();
        value_two = et_value_two.getText().toString();
        value_three = et_value_three.getText().toString();
        value_four = et_value_four.getText().toString();
        value_five = et_value_five.getText().toString();
        value_six = et_value_six.getText().toString();

        // The wait dialog goes up before the body is built, and both callbacks below dismiss it.
        LoadUtils.showWaitProgress(getContext(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // An empty key skips its pair, but an empty value is still sent as "". Pairs go in box
        // order, so if boxes one and four both hold key "a", the value from box four is what gets
        // sent.
        if (!TextUtils.isEmpty(key_one)) {
            if (value_one != null) {
                jsonObject.addProperty(key_one, value_one);
            }
        }
        if (!TextUtils.isEmpty(key_two)) {
            if (value_two != null) {
                jsonObject.addProperty(key_two, value_two);
            }
        }
        if (!TextUtils.isEmpty(key_three)) {
            if (value_three != null) {
                jsonObject.addProperty(key_three, value_three);
            }
        }
        if (!TextUtils.isEmpty(key_four)) {
            if (value_four != null) {
                jsonObject.addProperty(key_four, value_four);
            }
        }
        if (!TextUtils.isEmpty(key_five)) {
            if (value_five != null) {
                jsonObject.addProperty(key_five, value_five);
            }
        }
        if (!TextUtils.isEmpty(key_six)) {
            if (value_six != null) {
                jsonObject.addProperty(key_six, value_six);
            }
        }


        HttpSocket socket = new HttpSocket();
        // The interface name is used exactly as typed, with no trimming and no empty check.
        socket.setInterfaceName(et_InterfaceName.getText().toString())
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败");
                    }

                    @Override
                    public void onPostResponse(final String json) {
                        LoadUtils.dissmissWaitProgress();
                        // Returns when the fragment is no longer attached, because runOnUiThread
                        // needs an activity. The dialog was already dismissed above.
                        if (getActivity() == null) {// 已离开本页
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "" + json shows a null body as the text "null" instead of
                                // throwing.
                                text.setText("" + json);
                            }
                        });
                    }
                }).star(socket);
    }
}
