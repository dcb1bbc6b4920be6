/*
 * Runs the forgot-password flow in three clicks. Get code checks the phone, calls idCode and on
 * success starts a one-minute countdown on the button; Next only checks that phone and code are
 * filled before swapping the code panel for the password panel; Save checks that the two new
 * passwords match and sends phone, code and the MD5 of the password to passWordModify. The server
 * checks the code: a 40041 reply swaps the panels back. The timer is built in initData and
 * canceled in onDestroyView.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

/**
 * Forgot password: the phone and its SMS code (ll_code), then the new password twice (ll_pass),
 * sent with passWordModify.
 */
public class ModifyPwdFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.et_find_tel)
    MaterialEditText et_find_tel;
    @BindView(R.id.et_find_code)
    MaterialEditText et_find_code;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.et_modify_pwd_ok)
    MaterialEditText et_modify_pwd_ok;
    @BindView(R.id.et_modify_pwd_new)
    MaterialEditText et_modify_pwd_new;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;

    /**
     * Started only when idCode succeeds; while it runs the get-code button stays unclickable,
     * which blocks another request until it runs out.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("忘记密码");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
        // 60000 ms counted down in 1000 ms ticks; the label shows whole seconds from integer
        // division, e.g. 45300 ms left shows 45, until onFinish restores the text.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick may come after the button field has been nulled on unbind; the check
                // skips it.
                if (btn_get_code != null) {
                    btn_get_code.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                    btn_get_code.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (btn_get_code != null) {
                    btn_get_code.setText("获取验证码");
                    btn_get_code.setClickable(true);
                }
            }
        };
    }

    /**
     * Butter Knife routes the three buttons here; the title bar's back icon reaches the same
     * method through setBackOnClick(this), hence the iv_back case.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_find_commit, R.id.btn_modify_pwd_save})
    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, before the case is chosen.
        Utils.hideSoftKeyBoard(et_find_tel, getActivity());
        // Phone and code are read on every click, so Save sends whatever the code panel's fields
        // hold even though that panel is hidden.
        String phone = et_find_tel.getText().toString().trim();
        String code = et_find_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                } else if (phone.length() != 11) {
                    showToast("手机号码不正确");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_find_commit:
                // Next never contacts the server: any non-empty code moves on, and a wrong one
                // only shows up when Save gets 40041.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast("手机号码、短信验证码不能为空");
                } else {
                    ll_code.setVisibility(View.GONE);
                    ll_pass.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_modify_pwd_save:
                String password = et_modify_pwd_new.getText().toString().trim();
                // Both fields must be filled before they are compared; for example "abc" and "abd"
                // fail the equality check and give the mismatch toast.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(et_modify_pwd_ok.getText().toString().trim())) {
                    showToast("密码不能为空");
                } else if (!password.equals(et_modify_pwd_ok.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                } else {
                    modify(phone, code, password);
                }
                break;
        }
    }

    private void getCode(String phone) {
        JsonObject param = new JsonObject();
        param.addProperty("memberNo", phone);
        // vcode is the MD5 of a fixed prefix joined to the phone, so it differs for every number.
        param.addProperty("vcode", Md5Security.getMD5("nzkj" + phone));
        param.addProperty("busType", "ModifyPwd");

        LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.idCode)
                .setContentJson(param.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        LoadUtils.dissmissWaitProgress();
                        try {
                            if (new JSONObject(msg).getInt("failReason") == 0) {
                                showToast("获取验证码成功,请注意查收!");
                                // The countdown starts only on success, so after a failure the
                                // button can be tapped again at once.
                                timer.start();
                            } else {
                                showToast("获取验证码失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("获取验证码失败,请稍后再试!");
                    }
                }).star(httpSocket);
    }

    private void modify(String phone, String code, String password) {
        JsonObject param = new JsonObject();
        param.addProperty("memberNo", phone);
        param.addProperty("idcode", code);
        // Only the MD5 of the new password is sent, never the typed text.
        param.addProperty("password", Md5Security.getMD5(password));

        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.passWordModify)
                .setContentJson(param.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        LoadUtils.dissmissWaitProgress();
                        try {
                            int failReason = new JSONObject(msg).getInt("failReason");
                            if (failReason == 0) {
                                showToast("密码修改成功,请重新登录!");
                                // finish closes the host activity, not just this fragment,
                                // returning to the screen below it in the stack.
                                getActivity().finish();
                            } else if (failReason == 40041) {// 验证码校验失败: back to the code
                                showToast("验证码校验失败!");
                                // Swaps the panels back so the code can be entered again; the
                                // phone and code fields still hold what was typed.
                                ll_pass.setVisibility(View.GONE);
                                ll_code.setVisibility(View.VISIBLE);
                            } else {
                                showToast("密码修改失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("密码修改失败,请稍后再试!");
                    }
                }).star(httpSocket);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown so no more ticks run once the view is gone.
        timer.cancel();
    }
}
