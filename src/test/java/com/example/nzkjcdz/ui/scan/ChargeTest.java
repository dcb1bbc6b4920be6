/*
 * Robolectric tests of a charge started from a gun's details screen: live values, stopping, the
 * bill, rating and the invoice link. The StandIn server's charging clock is frozen before each
 * test and moved only by `advance`, so every figure follows from the set times. `startCharge`
 * keeps the charge screen's controller in `charging`, so a test can pause and stop it. `bill`
 * builds on it and returns the same screen once the bill has loaded.
 */
package com.example.nzkjcdz.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import standin.Accounts;
import standin.Charging;

/**
 * A charge from the gun's details: the charging screen (ChargeSonFragmentTwo in ChargeActivity),
 * stopping it, its bill (ChargeFinishFragment) with the rating and the invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    /**
     * One minute in milliseconds, for `advance` and for date arithmetic.
     */
    private static final long MINUTE = 60000;

    @Rule
    public StandIn standIn = new StandIn();
    private Accounts.Member member;
    /**
     * Set by `startCharge`; the live-values test pauses and stops it to check the polling ends.
     */
    private ActivityController<ChargeActivity> charging;

    @Before
    public void memberWithBalance() {
        member = standIn.loginAs("13800000001");
        member.balance = 100;
        // Freezing the clock makes charging time pass only through `advance`.
        standIn.server.charging.freeze();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    /** Starts a charge on pile 123's gun 1 from its details; returns the charging screen, showing it. */
    private Activity startCharge() {
        Activity details = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), TerminalDetailsActivity.class)
                .putExtra("pileid", "1001").putExtra("gunno", "1").putExtra("GW", ""));
        // The gun name is empty until the details reply arrives; the charge button is tapped only
        // after that.
        StandIn.waitFor(() -> !text(details, R.id.tv_gun_name).isEmpty());
        click(details, R.id.bt_openCharge);
        // Starting the charge finishes the details screen and hands over to `ChargeActivity`.
        StandIn.waitFor(details::isFinishing);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        // Built through a controller, not `AppRunner.start`, so its lifecycle can be driven later.
        charging = Robolectric.buildActivity(ChargeActivity.class, next).setup();
        Activity charge = charging.get();
        // The state of charge text stays empty until the first charging reply has been shown.
        StandIn.waitFor(() -> !text(charge, R.id.tv_soc).isEmpty());
        return charge;
    }

    /** Charges for half an hour and stops; returns the screen with the bill loaded. */
    private Activity bill() {
        Activity charge = startCharge();
        // Half an hour of charging gives the bill figures asserted below.
        standIn.server.charging.advance(30 * MINUTE);
        click(charge, R.id.btn_stop);
        // The station field only exists once the bill fragment has replaced the charging one,
        // hence the null check before reading it.
        StandIn.waitFor(() -> charge.findViewById(R.id.tv_stationname) != null && !text(charge, R.id.tv_stationname).isEmpty());
        return charge;
    }

    @Test
    public void aStartedChargeShowsLiveValuesWhileItsScreenShowsAndHoldsItsGun() {
        Activity charge = startCharge();
        assertEquals("北京中关村充电站", text(charge, R.id.tv_addr));
        // With the clock frozen, the first values are zero time and zero amount.
        assertEquals("00:00:00", text(charge, R.id.tv_time1));
        assertEquals("0.00元", text(charge, R.id.tv_amount));
        assertEquals("30%", text(charge, R.id.tv_soc));
        assertEquals("60.0kW", text(charge, R.id.tv_max_power));
        assertEquals("500.0V", text(charge, R.id.tv_voltage));
        assertEquals("120.0A", text(charge, R.id.tv_electric_current));

        standIn.server.charging.advance(30 * MINUTE);
        // Running the main looper forward 5 seconds fires the screen's periodic refresh after the
        // clock advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandIn.waitFor(() -> "80%".equals(text(charge, R.id.tv_soc)));
        // After 30 minutes the screen shows 00:30:00, 80% and 43.50 yuan.
        assertEquals("00:30:00", text(charge, R.id.tv_time1));
        assertEquals("00:12:00", text(charge, R.id.tv_max_time));
        assertEquals("43.50元", text(charge, R.id.tv_amount));

        // While the screen is shown, a refresh task is scheduled on the main looper. After pause
        // and stop nothing is left queued.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        charging.pause().stop();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        ScanActivity scan = (ScanActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("mark", "1"));
        // Scanning the same gun while it charges is refused with the gun-busy message.
        scan.handleDecode("000123-1");
        StandIn.waitFor(() -> "该枪正在充电中,请选择其他枪".equals(text(scan, R.id.tv_fail)));
    }

    @Test
    public void stoppingShowsTheBillWithTheStandInsFigures() throws Exception {
        Activity bill = bill();
        assertEquals("北京中关村充电站", text(bill, R.id.tv_stationname));
        assertEquals("43.50", text(bill, R.id.tv_cdfinish_money));
        // Half an hour gives 43.50 and 30.00 units of energy.
        assertEquals("30.00度", text(bill, R.id.tv_power));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The end time shown equals the start time shown plus 30 minutes, parsed and formatted
        // back in the same pattern.
        assertEquals(time.format(new Date(time.parse(text(bill, R.id.tv_timeS)).getTime() + 30 * MINUTE)), text(bill, R.id.tv_time));
        // The balance drops from 100 to 56.5 (100 − 43.5).
        assertEquals(56.5, member.balance, 0.001);
    }

    @Test
    public void ratingTheStationWithTagsTextAndAPhotoReachesTheStandIn() throws Exception {
        Activity bill = bill();
        // Four stars and two tags; the server gets the tag texts joined by a comma.
        click(bill, R.id.tv_four);
        click(bill, R.id.tv_convenient);
        click(bill, R.id.tv_service);
        ((EditText) bill.findViewById(R.id.et_release_content)).setText("充电很快");

        RecyclerView photos = bill.findViewById(R.id.add_photos);
        // The first cell of the photo grid starts the photo picker for a result.
        photos.getChildAt(0).performClick();
        AppRunner.idle();
        ShadowActivity.IntentForResult picker = shadowOf(bill).getNextStartedActivityForResult();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns the temp file's path the way the picker reports selected images.
        shadowOf(bill).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        click(bill, R.id.btn_ok);
        StandIn.waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        Charging.Comment comment = standIn.server.charging.comments.get(0);
        assertEquals("1003", comment.stationId);
        assertEquals(4, comment.score);
        assertEquals("方便快捷,服务周到", comment.label);
        assertEquals("充电很快", comment.content);
        // The bytes {1, 2, 3} arrive Base64-encoded as "AQID"; trimming drops surrounding
        // whitespace before comparing.
        assertEquals("AQID", comment.images.get(0).trim());
    }

    @Test
    public void theBillsMenuAsksForAnInvoiceOnTheBill() {
        Activity bill = bill();
        click(bill, R.id.tv_menu);
        Intent form = shadowOf(bill).getNextStartedActivity();
        assertEquals(AskReceiptActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("tag"));
        // The price is passed in cents: "4350" is the bill's 43.50, which the form shows back.
        assertEquals("4350", form.getStringExtra("allprice"));
        assertEquals("充电费", form.getStringExtra("tvInvoiceMoney"));
        assertEquals("43.50", text(AppRunner.start(form), R.id.tv_invoiceMoney));
        assertEquals(1, form.getStringArrayListExtra("billIds").size());
    }

    @Test
    public void aRatingWithoutStarsOrAStopWithoutServerShowsWhy() {
        Activity bill = bill();
        // Submitting a rating with no stars is refused with a toast.
        click(bill, R.id.btn_ok);
        StandIn.waitFor(() -> "请先评分".equals(ShadowToast.getTextOfLatestToast()));

        Activity charge = startCharge();
        // With the server stopped, the stop request fails and only the connection toast is shown.
        standIn.server.stop();
        click(charge, R.id.btn_stop);
        StandIn.waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
