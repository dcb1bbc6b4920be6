/*
 * Drives the booking details screen against the StandIn server: opening the booker's booking from
 * the home page or the personal tab, checking every field it shows and its links to the site and
 * the gun, cancelling it, and each way a cancel or a lookup can fail. Each test logs in through
 * standIn, starts HomeActivity and waits on the main thread, because replies are applied there
 * after the request. The server's records are read or changed directly, either to prove a request
 * arrived or to provoke a refusal.
 */
package com.example.nzkjcdz.ui.bespeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Bookings;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** The member whose booking the stand-in is seeded with. */
    private static final String BOOKER = "13800000011";
    /**
     * The bill id of that booking. The home entry must pass it to the details screen as
     * appointBillId, and the screen shows it in tv_order_number.
     */
    private static final String BOOKING = "YY2024050100001";

    @Rule
    public StandIn standIn = new StandIn();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so its handler has run, then returns the intent it started, or null if
     * it started none.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The home page's (else the personal tab's) booking entry, followed to the booking. */
    private static Activity openFromHome(int tab, int entry) {
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Selects the tab that holds the entry before the entry is clicked.
        click(home, tab);
        home.findViewById(entry).performClick();
        // The entry asks the server before starting the details screen, so the intent appears only
        // after the reply. peek leaves it queued for the next line to take.
        StandIn.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent booking = shadowOf(home).getNextStartedActivity();
        assertEquals(BespeakDetailsActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(BOOKING, booking.getStringExtra("appointBillId"));
        Activity details = AppRunner.start(booking);
        // The details screen loads the booking itself; the order number appearing means that reply
        // has been applied.
        StandIn.waitFor(() -> BOOKING.equals(text(details, R.id.tv_order_number)));
        return details;
    }

    /**
     * Idles once so the confirmation dialog is up, then presses its positive button. The cancel
     * request is still in flight when this returns, so callers wait for its effect.
     */
    private static void confirmCancel(Activity details) {
        details.findViewById(R.id.bt_cancel).performClick();
        AppRunner.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    @Test
    public void theHomePageShowsTheBookingAndCancellingItReachesTheStandIn() {
        standIn.loginAs(BOOKER);
        Activity details = openFromHome(R.id.rb_home, R.id.rl_subscribe);
        assertEquals("预约中", text(details, R.id.tv_AppointStatusEnum));
        assertEquals("已支付", text(details, R.id.tv_ddzt));
        assertEquals("123号桩1号枪", text(details, R.id.tv_yycw));
        assertEquals("北京中关村充电站", text(details, R.id.tv_name));
        assertEquals("30分钟", text(details, R.id.tv_blsj));
        // The countdown starts at 30:00 and may already have ticked, so any 29:xx is accepted as
        // well.
        assertTrue(text(details, R.id.tv_time).matches("(30:00|29:[0-5]\\d)"));
        assertEquals("2.00元", text(details, R.id.tv_ylbalance));
        assertEquals("0.80元/度", text(details, R.id.tv_fwf));
        assertTrue(text(details, R.id.tv_Ruless).startsWith("预约成功后"));

        Intent site = click(details, R.id.ll_site_detail);
        assertEquals(SiteDetailActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("1003", site.getStringExtra("siteId"));
        Intent gun = click(details, R.id.bt_charge);
        assertEquals(TerminalDetailsActivity.class.getName(), gun.getComponent().getClassName());
        assertEquals("1001", gun.getStringExtra("pileid"));
        assertEquals("1", gun.getStringExtra("gunno"));

        confirmCancel(details);
        StandIn.waitFor(() -> "已取消".equals(text(details, R.id.tv_AppointStatusEnum)));
        // The server's record changed too, so the request really reached it and was not only shown
        // on the screen.
        assertEquals(Bookings.CANCEL, standIn.server.bookings.find(BOOKING).status);
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已退款", text(details, R.id.tv_ddzt));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_show).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_appintment).getVisibility());
    }

    @Test
    public void thePersonalTabOpensTheBookingWhichTheServerMayHaveEnded() {
        standIn.loginAs(BOOKER);
        Activity details = openFromHome(R.id.rb_personal, R.id.ll_bespeak);
        // Ends the booking on the server behind the screen's back: the screen still offers cancel,
        // but the server refuses it.
        standIn.server.bookings.find(BOOKING).status = Bookings.CANCEL;
        confirmCancel(details);
        StandIn.waitFor(() -> "该预约已结束,无法取消".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped the request cannot connect, which the screen reports with its
        // own connection-failure toast.
        standIn.server.stop();
        confirmCancel(details);
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noBookingIsToldAndAnExpiredLogInLeadsToLogIn() {
        // This member has no booking seeded.
        standIn.loginAs("13800000012");
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.rl_subscribe).performClick();
        StandIn.waitFor(() -> "您当前没有预约".equals(ShadowToast.getTextOfLatestToast()));

        // Ends the token on the server only. The app keeps sending it, and the reply brings up a
        // dialog whose confirm button starts LoginActivity.
        standIn.server.accounts.logout(App.getInstance().getToken());
        home.findViewById(R.id.rl_subscribe).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
