/*
 * Drives the scan-to-charge flow under Robolectric against the StandIn rule's server, from the
 * home screen's scan button through code decoding, gun choice, terminal details, a charge and its
 * bill. Each test logs in with a balance through loginWith and opens ScanActivity. It then either
 * shows the camera a picture through pointCameraAt or calls handleDecode directly. The activities
 * the app starts are read with nextStarted, and dialogs and toasts with alertAfter and
 * waitForToast. Each nextStarted call takes one started intent off Robolectric's queue, so the
 * tests read the starts in the order the app makes them.
 */
package com.example.nzkjcdz.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.scan.activity.SelectActivity;
import com.example.nzkjcdz.ui.scan.bean.ScanInfo;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zbar.lib.CameraManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode lets the bitmap drawn in pointCameraAt hold real pixels and compress to a
 * real PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanChargeTest {

    /**
     * A JUnit rule field has to be public; the tests reach the server's state through
     * standIn.server and log in through standIn.loginAs.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void grantTheCamera() {
        // Both permissions are granted on the application before every test, so permission checks
        // made while a test runs find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in a member with the balance. */
    private void loginWith(double balance) {
        // The same phone number is looked up again on the server in
        // aLowBalanceWarnsAndChargesOnAndNoBalanceOffersTheTopUp to change the balance mid-test.
        standIn.loginAs("13800000001").balance = balance;
    }

    private static ScanActivity scan(String mark) {
        // The mark extra is "1" for the charge scan that most tests use;
        // markZeroHandsTheRawTextBack shows what "0" does instead.
        return (ScanActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("mark", mark));
    }

    /** Points the camera at a picture of the QR code, then lets the phone make the preview surface. */
    private static void pointCameraAt(ScanActivity scan, String code) throws Exception {
        // The code is encoded at 200 by 200 pixels and copied, dark modules only, into the middle
        // of a 400 by 400 white bitmap at offset 100, which leaves a 100-pixel white margin on
        // every side.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (matrix.get(x, y)) {
                    picture.setPixel(100 + x, 100 + y, Color.BLACK);
                }
            }
        }
        // The picture is written as a PNG at quality 100 to a temporary file that is deleted when
        // the JVM exits, and CameraManager is given that file's path.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), png.toByteArray());
        CameraManager.setPicture(file.getPath());
        // Robolectric does not create the preview surface by itself, so each callback registered
        // on the preview view's FakeSurfaceHolder gets surfaceCreated here, after the picture path
        // has been set.
        SurfaceView surface = scan.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    private static Intent nextStarted() {
        // peekNextStartedActivity leaves the start queued and getNextStartedActivity removes it,
        // so two calls in a row return two successive starts rather than the same one twice.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * GW holds the terminal number as it was scanned or typed, such as "00123" or "0123", and is
     * empty when the gun was picked from the choice list.
     */
    private static void assertTerminal(Intent intent, String pileid, String gunno, String gw) {
        assertEquals(TerminalDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pileid, intent.getStringExtra("pileid"));
        assertEquals(gunno, intent.getStringExtra("gunno"));
        assertEquals(gw, intent.getStringExtra("GW"));
    }

    private static void click(View view) {
        // Idling after the click runs the work the click posted before the next assertion.
        view.performClick();
        AppRunner.idle();
    }

    /** The alert shown after the previous dialog. */
    private static AlertDialog alertAfter(Dialog previous) {
        // getLatestDialog can still be the earlier alert while the new one is pending, so the wait
        // also requires a different dialog; passing null accepts the first alert shown.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitForToast(String text) {
        // Only the latest toast counts, so if it already shows this text the wait returns at once.
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePictureOfAPilesCodeOpensItsTerminalDetails() throws Exception {
        loginWith(100);
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Robolectric only records the start of ScanActivity, so the test starts the recorded
        // intent itself.
        click(home.findViewById(R.id.iv_scan));
        ScanActivity scan = (ScanActivity) AppRunner.start(shadowOf(home).getNextStartedActivity());
        click(scan.findViewById(R.id.btn_capture_light));
        // The light button's effect is read back from the CameraManager singleton.
        assertTrue(CameraManager.get().isLightOn());

        // terminal_number 00123 with gun_number 2 is expected to open pile 1001 with gun "1" and
        // GW "00123", on a screen whose title is then checked.
        pointCameraAt(scan, "https://zl-c.cn/?terminal_number=00123&gun_number=2");
        Intent details = nextStarted();
        assertTerminal(details, "1001", "1", "00123");
        assertEquals("终端详情", ((TextView) AppRunner.start(details).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aCodeWithoutGunOpensTheGunChoiceWhoseGunOpensItsDetails() {
        loginWith(100);
        // A pile URL without a gun number leads to SelectActivity instead of terminal details.
        scan("1").handleDecode("https://h.example/pile/000123");
        Intent choice = nextStarted();
        assertEquals(SelectActivity.class.getName(), choice.getComponent().getClassName());

        Activity select = AppRunner.start(choice);
        TextView site = select.findViewById(R.id.tv_site_name);
        // The site name arrives after a request, so the test waits for text before comparing it.
        StandIn.waitFor(() -> site.getText().length() > 0);
        assertEquals("北京中关村充电站", site.getText().toString());
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The pile has two guns, and the second one shows its state text; clicking the first row
        // opens details with gun "1" and an empty GW.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("充电中", ((TextView) list.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        click(list.getChildAt(0));
        assertTerminal(nextStarted(), "1001", "1", "");
    }

    @Test
    public void theGunChoiceSaysWhenItCannotLoad() {
        loginWith(100);
        // "-1" is the gun value the code-form tests expect for a code that names no gun.
        ScanInfo unknown = new ScanInfo();
        unknown.pileNo = "999999";
        unknown.gunNo = "-1";
        Intent choice = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("scanInfo", unknown);
        AppRunner.start(choice);
        // The first start shows one failure toast; once the saved port is "1", the same intent is
        // expected to show a different toast.
        waitForToast("请求失败,请稍后再试!");
        SPUtils.setSharedStringData(App.getInstance(), "port", "1");
        AppRunner.start(choice);
        waitForToast("连接失败,请稍后再试!");
    }

    @Test
    public void typingAPileAndGunOpensItsTerminalDetails() {
        loginWith(100);
        ScanActivity scan = scan("1");
        // ll_capture_qhs opens mPopupWindow for typing a pile and a gun; confirming closes it, and
        // details open with GW set to the typed "0123" and pile id 1001 from the server.
        click(scan.findViewById(R.id.ll_capture_qhs));
        View popup = scan.mPopupWindow.getContentView();
        ((EditText) popup.findViewById(R.id.et_pileNo)).setText("0123");
        ((EditText) popup.findViewById(R.id.et_gunNo)).setText("1");
        click(popup.findViewById(R.id.btn_sr_ok));
        assertFalse(scan.mPopupWindow.isShowing());
        assertTerminal(nextStarted(), "1001", "1", "0123");
    }

    @Test
    public void aStateGridCodeLeadsToItsGunsDetailsAChargeAndItsBill() throws Exception {
        loginWith(100);
        // The hlht code is resolved through queryQrcodeData first; the charge query that follows
        // carries an empty pileNo, and details get pile 2002, the 17-digit gun and the raw code as
        // GW.
        pointCameraAt(scan("1"), "hlht://123456789012.MA01H3BQ2/");
        Intent intent = nextStarted();
        assertTerminal(intent, "2002", "12345678901234567", "hlht://123456789012.MA01H3BQ2/");
        assertEquals("", standIn.server.piles.last.get("querChargeRealy").get("pileNo").getAsString());

        Activity details = AppRunner.start(intent);
        TextView gunName = details.findViewById(R.id.tv_gun_name);
        StandIn.waitFor(() -> gunName.getText().length() > 0);
        assertEquals("88002号桩1号枪", gunName.getText().toString());
        // Starting the charge finishes the details screen; the test waits for the SOC text before
        // checking that the first gun of the second pile at the second station is busy on the
        // server.
        click(details.findViewById(R.id.bt_openCharge));
        StandIn.waitFor(details::isFinishing);
        Activity charge = AppRunner.start(shadowOf(details).getNextStartedActivity());
        TextView soc = charge.findViewById(R.id.tv_soc);
        StandIn.waitFor(() -> soc.getText().length() > 0);
        assertTrue(standIn.server.piles.stations.get(1).piles.get(1).guns.get(0).busy);
        click(charge.findViewById(R.id.btn_stop));
        // The bill is recognised by its station name; the null check covers the time before that
        // view exists, and after the stop the gun is free again.
        StandIn.waitFor(() -> charge.findViewById(R.id.tv_stationname) != null
                && "北京国贸充电站".equals(((TextView) charge.findViewById(R.id.tv_stationname)).getText().toString()));
        assertFalse(standIn.server.piles.stations.get(1).piles.get(1).guns.get(0).busy);
    }

    @Test
    public void aClosedPileABusyGunAndNoConnectionShowWhatTheCodeShows() {
        loginWith(100);
        ScanActivity scan = scan("1");
        // "88001" is a closed pile and only gets a toast.
        scan.handleDecode("88001");
        waitForToast("桩暂不开放!");

        // The busy gun in "123-2" replaces the scanning panel with the fail panel, and bt_retry
        // swaps them back.
        scan.handleDecode("123-2");
        View failPanel = scan.findViewById(R.id.rl_fail);
        StandIn.waitFor(() -> failPanel.getVisibility() == View.VISIBLE);
        assertEquals("该枪正在充电中,请选择其他枪", ((TextView) scan.findViewById(R.id.tv_fail)).getText().toString());
        assertEquals(View.GONE, scan.findViewById(R.id.rl_scavenging).getVisibility());
        click(scan.findViewById(R.id.bt_retry));
        assertEquals(View.GONE, failPanel.getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.rl_scavenging).getVisibility());

        scan.handleDecode("999999");
        waitForToast("未找到该终端");

        // Once the saved port is "1", the next decode is expected to end in the timeout toast.
        SPUtils.setSharedStringData(App.getInstance(), "port", "1");
        scan.handleDecode("123-1");
        waitForToast("连接超时,请稍后再试!");
    }

    @Test
    public void aLowBalanceWarnsAndChargesOnAndNoBalanceOffersTheTopUp() {
        // With a balance of 5, the warning gives the balance to two decimals, and the negative
        // button carries on to details.
        loginWith(5);
        ScanActivity scan = scan("1");
        scan.handleDecode("123-1");
        AlertDialog low = alertAfter(null);
        assertEquals("账户余额5.00元,可能不足以完成本次充电", ((TextView) low.findViewById(android.R.id.message)).getText().toString());
        click(low.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTerminal(nextStarted(), "1001", "1", "123");

        // The balance is set to 0 on the server account, so only the next query sees it; the
        // positive button then opens PayActivity with a scanInfo whose failReason is 50702.
        standIn.server.accounts.find("13800000001").balance = 0;
        scan.handleDecode("123-1");
        AlertDialog none = alertAfter(low);
        assertEquals("账户余额不足,请先充值", ((TextView) none.findViewById(android.R.id.message)).getText().toString());
        click(none.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(50702, ((ScanInfo) pay.getSerializableExtra("scanInfo")).failReason);
    }

    @Test
    public void notLoggedInGoesToLoginAndAnExpiredLoginAsksToLogIn() {
        ScanActivity scan = scan("1");
        scan.handleDecode("123-1");
        // Without a login, the toast is read right after handleDecode without waiting, login is
        // started, and no request reaches the server.
        assertEquals("您当前未登录,请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(standIn.server.piles.last.isEmpty());

        // With the token set to "expired", the scan is expected to raise an alert and leave the
        // app with no token.
        App.getInstance().setToken("expired");
        scan.handleDecode("123-1");
        alertAfter(null);
        assertNull(App.getInstance().getToken());
    }

    @Test
    public void anUnreadableCodeSaysSo() throws Exception {
        loginWith(100);
        // "?" decodes to text that no code form accepts, so only a toast follows.
        pointCameraAt(scan("1"), "?");
        waitForToast("无法识别该二维码");
        assertTrue(standIn.server.piles.last.isEmpty());
    }

    @Test
    public void markZeroHandsTheRawTextBack() throws Exception {
        ScanActivity scan = scan("0");
        // Mark "0" hides manual entry; the decoded text comes back trimmed, " any text " to "any
        // text", as the result extra with result code 1.
        assertEquals(View.GONE, scan.findViewById(R.id.ll_capture_qhs).getVisibility());
        pointCameraAt(scan, " any text ");
        StandIn.waitFor(scan::isFinishing);
        assertEquals(1, shadowOf(scan).getResultCode());
        assertEquals("any text", shadowOf(scan).getResultIntent().getStringExtra("result"));
        assertTrue(standIn.server.piles.last.isEmpty());
    }
}
