/*
 * Robolectric tests of TerminalDetailsActivity, opened with a pile id, a gun number and an empty
 * GW extra. Each test waits until the gun name is filled and then checks what is shown. It also
 * checks how a refresh follows the server's gun state, where the error icon and the mode row lead,
 * and the refusals to start charging. The account comes from standIn.loginAs, whose returned
 * object's balance sets what the screen shows and whether a start is allowed.
 */
package com.example.nzkjcdz.ui.site;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.site.activity.FeedbackActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The details of a gun (TerminalDetailsFragment in TerminalDetailsActivity), as the scan opens them. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsTest {

    /**
     * Each test has its own StandIn, so a busy flag or a stopped server stays within that test.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** The details of the gun, once they have loaded. */
    private static Activity details(String pileId, String gunNo) {
        Activity details = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), TerminalDetailsActivity.class)
                .putExtra("pileid", pileId).putExtra("gunno", gunNo).putExtra("GW", ""));
        // A non-empty gun name is taken as the sign that the details have loaded.
        StandIn.waitFor(() -> !text(details, R.id.tv_gun_name).isEmpty());
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs what the click posts, so toasts, dialogs and started activities can be read
        // afterwards.
        AppRunner.idle();
    }

    @Test
    public void theDetailsShowTheGunAndRefreshShowsItsNewState() {
        // A balance of 50 is shown with two decimals, as 账户余额 50.00元.
        standIn.loginAs("13800000001").balance = 50;
        Activity details = details("1001", "1");
        assertEquals("123号桩1号枪", text(details, R.id.tv_gun_name));
        assertEquals("空闲", text(details, R.id.tv_state));
        assertEquals("直流快充", text(details, R.id.tv_fast));
        assertEquals("60.0kW", text(details, R.id.tv_power));
        assertEquals("500.0V", text(details, R.id.tv_voltage));
        assertEquals("120.0A", text(details, R.id.tv_current));
        assertEquals("1.45元/度", text(details, R.id.tv_price));
        assertEquals("服务费 0.60元/度", text(details, R.id.tv_servicePrice));
        assertEquals("停车费 5.00元", text(details, R.id.tv_parkingPrice));
        assertEquals("账户余额 50.00元", text(details, R.id.tv_balance));

        // This marks the first gun of the first pile of the first station busy. Only a refresh
        // makes the screen show 充电中.
        standIn.server.piles.stations.get(0).piles.get(0).guns.get(0).busy = true;
        click(details, R.id.iv_refresh);
        StandIn.waitFor(() -> "充电中".equals(text(details, R.id.tv_state)));
    }

    @Test
    public void theErrorIconOpensTheStationsFeedbackAndTheModeIsNotAvailableYet() {
        standIn.loginAs("13800000001");
        Activity details = details("1001", "1");
        click(details, R.id.iv_fix_error);
        Intent feedback = shadowOf(details).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("1", feedback.getStringExtra("type"));
        // The feedback is for site 1003, the station that pile 1001 belongs to, and not for the
        // pile id itself.
        assertEquals("1003", feedback.getStringExtra("siteId"));

        click(details, R.id.rl_mode);
        assertEquals(UnrealizedActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startingOnABusyGunWithoutBalanceOrLoginOrServerIsRefused() {
        standIn.loginAs("13800000001").balance = 50;
        // Gun 2 of pile 1001 is already busy on the server, so the start is refused even with a
        // balance.
        Activity busy = details("1001", "2");
        click(busy, R.id.bt_openCharge);
        StandIn.waitFor(() -> "该枪正在充电中,请选择其他枪".equals(ShadowToast.getTextOfLatestToast()));

        // Logging in again with a zero balance leaves the free gun 1 refused for lack of funds.
        standIn.loginAs("13800000001").balance = 0;
        Activity details = details("1001", "1");
        click(details, R.id.bt_openCharge);
        StandIn.waitFor(() -> "账户余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));

        // With a token the server does not accept, the refusal is an AlertDialog rather than a
        // toast.
        App.getInstance().setToken("expired");
        click(details, R.id.bt_openCharge);
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        standIn.server.stop();
        click(details, R.id.bt_openCharge);
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        // None of the four refused starts opened another activity.
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }
}
