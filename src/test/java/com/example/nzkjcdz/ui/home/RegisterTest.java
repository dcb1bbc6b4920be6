/*
 * Drives RegisterActivity, reached from LoginActivity or started directly, against the StandIn
 * server's accounts. The phone first requests an SMS code, which the test reads from the server
 * with smsCode. The code plus the checked agreement box then register the phone, and an alert
 * confirms it. The tests cover the full path ending in a login, the local and server refusals, and
 * leaving the screen while either request is still unanswered.
 */
package com.example.nzkjcdz.ui.home;

import static com.example.nzkjcdz.ui.home.LoginTest.logIn;
import static com.example.nzkjcdz.ui.home.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.activity.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Idles after the tap so a local refusal toast is showing when the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheSmsCodeThenLogsInWithTheLastSixDigits() {
        Activity login = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_register);
        Activity register = AppRunner.start(shadowOf(login).getNextStartedActivity());
        type(register, R.id.et_register_tel, "13912345678");
        // Requesting a code makes the server generate one, which the test reads back with smsCode
        // instead of receiving an SMS.
        click(register, R.id.btn_get_code);
        waitForToast("获取验证码成功,请注意查收!");
        type(register, R.id.et_register_code, standIn.server.accounts.smsCode("13912345678"));
        ((CheckBox) register.findViewById(R.id.cb_checkBox)).setChecked(true);
        click(register, R.id.btn_register);
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        assertTrue(register.isFinishing());

        // The password is the last six digits of the phone, so 13912345678 logs in with 345678;
        // with no name set, the person's name is the phone number.
        logIn(login, "13912345678", "345678");
        waitForToast("登录成功");
        assertEquals("13912345678", App.getInstance().getPersonInfo().name);
    }

    @Test
    public void wrongCodeAndRegisteredPhoneAreRefused() {
        standIn.server.accounts.add("13900000002", Accounts.md5("000002"));
        Activity register = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((CheckBox) register.findViewById(R.id.cb_checkBox)).setChecked(true);
        type(register, R.id.et_register_tel, "13912340000");
        // With the code field empty, registering is refused locally before any request.
        click(register, R.id.btn_register);
        assertEquals("用户名、短信验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(register, R.id.btn_get_code);
        waitForToast("获取验证码成功,请注意查收!");
        // Appending "1" makes the code one digit longer than the one issued, so the server's check
        // fails.
        type(register, R.id.et_register_code, standIn.server.accounts.smsCode("13912340000") + "1");
        click(register, R.id.btn_register);
        waitForToast("验证码校验失败!");

        // A phone that already has an account is refused twice, once when asking for a code and
        // once when registering, each with its own toast.
        type(register, R.id.et_register_tel, "13900000002");
        click(register, R.id.btn_get_code);
        waitForToast("该手机已注册会员,无需再注册!");
        click(register, R.id.btn_register);
        waitForToast("该账号已注册!");
    }

    @Test
    public void leavingBeforeTheCodeOrTheRegistrationIsAnsweredIsNoCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
        // launch returns the controller so the test can end the activity while the code request is
        // still out; nothing idles between the click and destroy, so the answer can only come
        // after the screen is gone. settle then lets outstanding work finish, and the test fails
        // if anything throws.
        ActivityController<? extends Activity> left = AppRunner.launch(intent);
        type(left.get(), R.id.et_register_tel, "13912345670");
        left.get().findViewById(R.id.btn_get_code).performClick();
        left.pause().stop().destroy();
        StandIn.settle();

        left = AppRunner.launch(intent);
        ((CheckBox) left.get().findViewById(R.id.cb_checkBox)).setChecked(true);
        type(left.get(), R.id.et_register_tel, "13912345670");
        // The code issued to the destroyed screen is used again here, and find confirms that
        // registration reached the server even though this screen was also destroyed before the
        // answer.
        type(left.get(), R.id.et_register_code, standIn.server.accounts.smsCode("13912345670"));
        left.get().findViewById(R.id.btn_register).performClick();
        left.pause().stop().destroy();
        StandIn.settle();
        assertNotNull(standIn.server.accounts.find("13912345670"));
    }
}
