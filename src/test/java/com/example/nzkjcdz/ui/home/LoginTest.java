/*
 * Drives LoginActivity against the StandIn server's accounts: logIn types phone and password and
 * taps the login button, and waitForToast polls until the latest toast matches. A successful login
 * stores a token and person info and finishes the screen. The other test tells apart an empty
 * field, a wrong password and an unreachable port. RegisterTest reuses both helpers.
 */
package com.example.nzkjcdz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Types the phone and password into the log-in screen and taps 登录. */
    static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        AppRunner.idle();
    }

    /**
     * Polls rather than asserts, because a toast from a server answer can appear after idle
     * returns.
     */
    static void waitForToast(String text) {
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity start() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // Accounts are stored with the MD5 of the password, while the form is given the plain one.
        standIn.server.accounts.add("13800000001", Accounts.md5("123456")).name = "张三";
        Activity login = start();
        logIn(login, "13800000001", "123456");
        waitForToast("登录成功");
        assertTrue(App.getInstance().getToken() != null);
        assertEquals("张三", App.getInstance().getPersonInfo().name);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsWrongPasswordAndNoConnectionAreToldApart() throws Exception {
        standIn.server.accounts.add("13800000001", Accounts.md5("123456"));
        Activity login = start();
        // An empty password is caught before any request, so its toast is there as soon as logIn
        // returns.
        logIn(login, "13800000001", "");
        assertEquals("手机号码、密码不能为空", ShadowToast.getTextOfLatestToast());

        logIn(login, "13800000001", "654321");
        waitForToast("用户名或密码错误!");

        // Port 0 makes the socket bind a free port; the block closes it, leaving the saved "port"
        // setting pointing at a port nothing listens on, so the login cannot connect and no token
        // is stored.
        try (ServerSocket closed = new ServerSocket(0)) {
            SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(closed.getLocalPort()));
        }
        logIn(login, "13800000001", "123456");
        waitForToast("连接失败,请确保网络正常!");
        assertNull(App.getInstance().getToken());
    }
}
