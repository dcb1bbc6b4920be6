/*
 * Robolectric tests of the personal tab in `HomeActivity`. One test fills a logged-in member's
 * data on the StandIn server and checks it on the tab, its reload after a `RefreshMyEvent` and the
 * row navigation. Another test starts logged out, logs in through `LoginActivity` and checks the
 * tab after the home screen resumes. The third test expires the token on the server and checks the
 * dialog that leads to login. `next` consumes each started intent, so every navigation assertion
 * sees only the intent from the tap just made.
 */
package com.example.nzkjcdz.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Idles after the click so posted work and started activities are recorded before asserting.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses `getNextStartedActivity`, which removes the intent it returns; a second call sees only
     * a later start.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Only the plate and a car type id "1" are set; the tab is checked by plate alone.
     */
    private static Accounts.Car car(String plate) {
        Accounts.Car car = new Accounts.Car();
        car.plateno = plate;
        car.carTypeId = "1";
        return car;
    }

    @Test
    public void showsTheMembersDataAndCarsAndReloadsOnRefresh() {
        // `loginAs` returns the live server record. Fields changed on it here, and later at the
        // second car, are what the server sends on the next query.
        Accounts.Member member = standIn.loginAs("13600000004");
        member.name = "李四";
        member.level = "黄金会员";
        member.balance = 88.5;
        member.couponCount = 2;
        member.bespeakCount = 1;
        member.integral = 120;
        member.cars.add(car("粤B12345"));
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(home, R.id.rb_personal);
        // Waits for the first car plate, since the member data comes from asynchronous requests
        // after the tab opens.
        StandIn.waitFor(() -> "粤B12345".equals(text(home, R.id.tv_car1)));
        assertEquals("李四", text(home, R.id.tv_suerName));
        assertEquals("黄金会员", text(home, R.id.tv_memberLevel));
        // A balance of 88.5 is shown with two decimals as "88.50".
        assertEquals("88.50", text(home, R.id.tv_balance));
        assertEquals("2", text(home, R.id.tv_yhj));
        // The collection count was never set on the member, so the tab shows "0".
        assertEquals("0", text(home, R.id.tv_collection));
        assertEquals("1", text(home, R.id.tv_bespeak));
        assertEquals("120", text(home, R.id.tv_recharge_integral));
        // With only one car, the second car slot keeps its add-car label instead of a plate.
        assertEquals("添加车辆", text(home, R.id.tv_car2));

        member.cars.add(car("粤B67890"));
        // Posting the event makes the tab query again, and picks up the car added just above.
        EventBus.getDefault().post(new RefreshMyEvent(true));
        StandIn.waitFor(() -> "粤B67890".equals(text(home, R.id.tv_car2)));

        // Each row tap is checked against the class of the activity it started; a row without a
        // screen opens `UnrealizedActivity`.
        click(home, R.id.rl_setting);
        assertEquals(SetActivity.class.getName(), next(home));
        click(home, R.id.rl_billrecord);
        assertEquals(MyInvoiceHistoryActivity.class.getName(), next(home));
        click(home, R.id.rl_Questionandanswer);
        assertEquals(QuestionActivity.class.getName(), next(home));
        click(home, R.id.rl_statistics);
        assertEquals(UnrealizedActivity.class.getName(), next(home));
    }

    @Test
    public void loggedOutTheNameOpensLogInAndTheTabShowsTheMemberAfterIt() {
        standIn.server.accounts.add("13600000005", Accounts.md5("123456")).name = "王五";
        // Built through a controller so the test can pause and resume the home screen around the
        // login.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        click(home, R.id.rb_personal);
        // Without a token the name field shows the login/register label.
        assertEquals("登录/注册", text(home, R.id.tv_suerName));
        click(home, R.id.iv_userhard);
        assertEquals(LoginActivity.class.getName(), next(home));
        // Tapping the name starts the login screen. The pause makes the later resume run the same
        // path a return from login does.
        click(home, R.id.tv_suerName);
        controller.pause();
        // Starts the intent from the name tap; the avatar tap's intent was already consumed by
        // `next`.
        Activity login = AppRunner.start(shadowOf(home).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_login_tel)).setText("13600000005");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        click(login, R.id.btn_login);
        // A successful login finishes the login screen.
        StandIn.waitFor(() -> login.isFinishing());

        // Resuming the home screen is what makes the tab load the member now logged in.
        controller.resume();
        StandIn.waitFor(() -> "王五".equals(text(home, R.id.tv_suerName)));
    }

    @Test
    public void anExpiredLogInShowsTheDialogThatLeadsToLogIn() {
        standIn.loginAs("13600000006");
        // Logs the token out on the server only, so the app still holds a token the server no
        // longer accepts.
        standIn.server.accounts.logout(App.getInstance().getToken());
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The rejected token makes the app show an `AlertDialog` once a reply arrives.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The stale token is cleared before the dialog is acted on.
        assertNull(App.getInstance().getToken());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        // The dialog's positive button opens `LoginActivity` from the home screen.
        assertEquals(LoginActivity.class.getName(), next(home));
    }
}
