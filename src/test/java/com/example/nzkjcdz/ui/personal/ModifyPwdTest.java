/*
 * Robolectric tests of the forgotten-password flow against the StandIn server. `enterCode` fills
 * in the phone number, asks for an SMS code, waits for the reply toast and submits the code the
 * server recorded, with a suffix that can spoil it. The password step and the save follow. After
 * the save, `logIn` reuses the still-open login screen to check which password the server now
 * accepts. Server replies arrive asynchronously, so the tests wait for toasts through
 * `StandIn.waitFor` wherever a request was sent.
 */
package com.example.nzkjcdz.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.personal.activity.ModifyPwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    /**
     * One number for both tests; the `StandIn` rule is created per test, so each test adds its own
     * account for it.
     */
    private static final String PHONE = "13700000003";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Idling after the click runs the work the click posted, so the next assertion sees its
     * effect.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls rather than asserts, because the toast only appears once the server's reply has been
     * handled.
     */
    private static void waitForToast(String text) {
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Phone, SMS code (as the stand-in sent it, plus the suffix), next. */
    private void enterCode(Activity modify, String suffix) {
        // The code request needs the phone number typed in first; without it the screen refuses
        // locally.
        type(modify, R.id.et_find_tel, PHONE);
        click(modify, R.id.btn_get_code);
        waitForToast("获取验证码成功,请注意查收!");
        // The code is read back from the server's account store. An empty suffix gives the valid
        // code; "1" gives a wrong one.
        type(modify, R.id.et_find_code, standIn.server.accounts.smsCode(PHONE) + suffix);
        click(modify, R.id.btn_find_commit);
    }

    private static void logIn(Activity login, String password) {
        type(login, R.id.et_login_tel, PHONE);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void resetsThePasswordThenLogsInWithTheNewOneOnly() {
        // Accounts keep the MD5 hash of the password, so the old password "111111" is stored
        // hashed.
        standIn.server.accounts.add(PHONE, Accounts.md5("111111"));
        Activity login = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_forget_pwd);
        // `getNextStartedActivity` consumes the intent the forgot-password link fired, which
        // starts the reset screen.
        Activity modify = AppRunner.start(shadowOf(login).getNextStartedActivity());
        enterCode(modify, "");
        // The password section only becomes visible once the code step has been accepted.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_pass).getVisibility());
        type(modify, R.id.et_modify_pwd_new, "222222");
        type(modify, R.id.et_modify_pwd_ok, "222222");
        click(modify, R.id.btn_modify_pwd_save);
        waitForToast("密码修改成功,请重新登录!");
        assertTrue(modify.isFinishing());

        // The login activity was never finished, so the same instance is driven again after the
        // reset screen closes.
        logIn(login, "111111");
        waitForToast("用户名或密码错误!");
        // A refused login must leave the app without a token.
        assertNull(App.getInstance().getToken());
        logIn(login, "222222");
        waitForToast("登录成功");
    }

    @Test
    public void emptyFieldsMismatchAndWrongCodeAreRefused() {
        standIn.server.accounts.add(PHONE, Accounts.md5("111111"));
        // Started directly rather than from the login screen; the form checks do not depend on how
        // it was opened.
        Activity modify = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class));
        click(modify, R.id.btn_get_code);
        // Asserted at once, without waiting: an empty phone number is refused on the device before
        // any request.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_find_tel, PHONE);
        click(modify, R.id.btn_find_commit);
        assertEquals("手机号码、短信验证码不能为空", ShadowToast.getTextOfLatestToast());

        // The suffix "1" makes the code wrong, yet the password fields are still filled. The code
        // is only rejected when saving, after the local match check.
        enterCode(modify, "1");
        type(modify, R.id.et_modify_pwd_new, "222222");
        type(modify, R.id.et_modify_pwd_ok, "222223");
        click(modify, R.id.btn_modify_pwd_save);
        // The mismatch "222222"/"222223" is caught locally, so the toast is already there when the
        // click returns.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_modify_pwd_ok, "222222");
        click(modify, R.id.btn_modify_pwd_save);
        waitForToast("验证码校验失败!");
        // After the server rejects the code, the form is back on the code section.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_code).getVisibility());
        // The stored hash is still that of "111111", so nothing changed on the server.
        assertEquals(Accounts.md5("111111"), standIn.server.accounts.find(PHONE).password);
    }
}
