/*
 * Reads the phone number and password and rejects empty input. It then posts them, with the
 * password MD5-hashed, to the login interface through HttpSocket while a wait dialog shows. When
 * failReason is 0 it stores the token and the member in the App instance and closes. Code 40003
 * and every other code each get their own toast, and a network failure gets a third toast. Clicks
 * from the bound views all go through one onClick switch.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.JsonLogin;
import com.example.nzkjcdz.ui.personal.activity.ModifyPwdActivity;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Log in with phone and password; links to register and to "forgot password".
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.et_login_tel)
    MaterialEditText mEtLoginTel;
    @BindView(R.id.et_login_pwd)
    MaterialEditText mEtLoginPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("登录");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
    }

    @Override
    protected View getTitleBar() {
        return mTitleBar;
    }

    /**
     * The back button is not in this list; initData passes this activity to the title bar's
     * setBackOnClick instead.
     */
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the switch, so it also closes when the user leaves for
        // register or forgot password.
        Utils.hideSoftKeyBoard(mEtLoginTel, this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
        }
    }

    private void login() {
        String phone = mEtLoginTel.getText().toString().trim();
        String password = mEtLoginPwd.getText().toString().trim();
        // The check runs after trimming, so input made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            showShortToast("手机号码、密码不能为空");
            return;
        }
        JsonObject param = new JsonObject();
        param.addProperty("memberNo", phone);
        // Only the MD5 hash of the trimmed password goes into the request.
        param.addProperty("password", Md5Security.getMD5(password));

        LoadUtils.showWaitProgress(this, "登录中...");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.login)
                .setContentJson(param.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String msg) {
                        // The dialog is dismissed first, so it closes even when the parsing below
                        // throws.
                        LoadUtils.dissmissWaitProgress();
                        try {
                            // A reply that fails to parse ends in the catch, which only prints the
                            // stack trace, so the user sees no toast.
                            JsonLogin login = new Gson().fromJson(msg, JsonLogin.class);
                            if (login.failReason == 0) {
                                // The token and the member are stored before finish, so the screen
                                // the user returns to can read them from App.
                                App.getInstance().setToken(login.token);
                                App.getInstance().setPersonInfo(login.memberInfo);
                                showShortToast("登录成功");
                                finish();
                            } else if (login.failReason == 40003) {// 用户名或密码错误
                                showShortToast("用户名或密码错误!");
                            } else {
                                showShortToast("登录失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("连接失败,请确保网络正常!");
                    }
                }).star(httpSocket);
    }
}
