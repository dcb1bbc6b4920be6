/*
 * Robolectric tests of `SetActivity`: version display, image-cache clearing, the seller's
 * agreement texts, the update check with download and install, and logout. The static helpers open
 * the screen, click with idling, grant storage, and read or confirm the latest dialog. Whatever
 * involves the StandIn server is awaited with `StandIn.waitFor`. The update path needs
 * `WRITE_EXTERNAL_STORAGE` granted on the application before the tap; otherwise the screen only
 * asks for it.
 */
package com.example.nzkjcdz.ui.personal;

import static org.junit.Assert.assertArrayEquals;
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
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public StandIn standIn = new StandIn();

    static Activity openSettings() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    /**
     * Grants the permission on the application's shadow, so later permission checks from any
     * activity see it.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The message of the dialog showing now. */
    static String dialogText() {
        // Reads the platform message view of the most recent dialog. It fails if no dialog has
        // been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be an `AlertDialog`, then
     * runs the work it posted.
     */
    static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVersionAndClearsTheImageCache() throws Exception {
        File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
        cache.mkdirs();
        ImageLoader.getInstance().clearDiskCache(); // the loader lives on from earlier tests
        // 2048 zero bytes in one file make the cache size shown on opening "2.00 KB" (2048 / 1024
        // = 2).
        Files.write(new File(cache, "picture").toPath(), new byte[2048]);
        Activity set = openSettings();
        // The version shown is the app's own version name.
        assertEquals("5.0.8", text(set, R.id.tv_versions));
        assertEquals("2.00 KB", text(set, R.id.tv_cache));
        // No member is logged in here, so the logout button is hidden.
        assertEquals(View.GONE, set.findViewById(R.id.btn_set_login_out).getVisibility());

        click(set, R.id.rl_cache);
        // After clearing, the size reads "0.0 B" and the cache folder is empty.
        assertEquals("0.0 B", text(set, R.id.tv_cache));
        assertEquals(0, cache.listFiles().length);
    }

    /** Taps the row until the agreement it opens carries the seller's text (the reply has come). */
    private static Intent agreement(Activity set, int row) {
        // A one-element array lets the lambda hand out the intent it captured.
        Intent[] opened = new Intent[1];
        // Each poll taps the row again. A tap made before the settings reply arrives opens the
        // agreement without its text.
        StandIn.waitFor(() -> {
            click(set, row);
            opened[0] = shadowOf(set).getNextStartedActivity();
            return !"null".equals(opened[0].getStringExtra("Protocol"));
        });
        return opened[0];
    }

    @Test
    public void showsTheSellersUserAgreementAndPrivacyPolicy() {
        // The server is given the code "YM", the user agreement text and the privacy text that the
        // two rows should open.
        standIn.server.settings.texts("YM", "协议A", "隐私B");
        Activity set = openSettings();
        // Both rows open `AgreeActivity`; only the title and the content differ.
        Activity agree = AppRunner.start(agreement(set, R.id.rl_yhxy));
        assertTrue(agree instanceof AgreeActivity);
        assertEquals("用户协议", text(agree, R.id.tv_title));
        assertEquals("协议A", text(agree, R.id.tv_content));

        Activity privacy = AppRunner.start(agreement(set, R.id.rl_yxxy));
        assertEquals("隐私协议", text(privacy, R.id.tv_title));
        assertEquals("隐私B", text(privacy, R.id.tv_content));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] pkg = "package 5.0.9".getBytes(StandardCharsets.UTF_8);
        // Publishes "5.0.9" for Android, not forced, with a description and the package bytes to
        // be downloaded.
        standIn.server.settings.publish("Android", "5.0.9", false, "新的充电页", pkg);
        // Granted before the tap; without it the version row requests the permission instead, as
        // the next test shows.
        grantStorage();
        Activity set = openSettings();
        click(set, R.id.rl_versions);
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog text is the current version, a line break, then the published description.
        assertEquals("当前版本：5.0.8\n新的充电页", dialogText());

        pressOk();
        // Pressing OK replaces the latest dialog with the download progress dialog, kept here to
        // read its bar later.
        Dialog progress = ShadowDialog.getLatestDialog();
        // `peek` waits without consuming the install intent, which the next line then takes from
        // the application's shadow.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // kept in the app's own folder, which other apps cannot write
        assertEquals("content://com.example.nzkjcdz.provider/external_files/nzkj.apk", install.getData().toString());
        // The read-grant flag lets the installer read the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded file holds exactly the published bytes.
        assertArrayEquals(pkg, Files.readAllBytes(new File(set.getExternalFilesDir(null), "nzkj.apk").toPath()));
        // The progress bar ends at 100 once the whole package has arrived.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.horizontalProgressBar)).getProgress());
    }

    @Test
    public void theSameVersionIsTheNewestAndWithoutStorageItAsksFirst() {
        Activity set = openSettings();
        click(set, R.id.rl_versions);
        // Without storage permission the tap only requests `WRITE_EXTERNAL_STORAGE` and shows no
        // dialog.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(set).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());

        grantStorage();
        click(set, R.id.rl_versions);
        // With permission and nothing newer published than the app's version, the check ends in
        // the up-to-date toast.
        StandIn.waitFor(() -> "当前已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsOutAfterConfirming() {
        standIn.loginAs("13800000001");
        // The request is built before logout so that, afterwards, the server can be asked whether
        // the old token still maps to a member.
        JsonObject request = new JsonObject();
        request.addProperty("token", App.getInstance().getToken());
        Activity set = openSettings();
        click(set, R.id.btn_set_login_out);
        // Logout goes through a confirmation dialog first.
        assertEquals("你的账号已经登录,是否确定退出该账号", dialogText());

        pressOk();
        StandIn.waitFor(set::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(App.getInstance().getToken());
        // The server no longer finds a member for the old token.
        assertNull(standIn.server.accounts.member(request));
    }

    @Test
    public void aRefusedOrFailedLogOutKeepsTheMember() {
        standIn.loginAs("13800000002");
        String token = App.getInstance().getToken();
        // Logging the token out on the server first makes the server refuse the logout the screen
        // sends.
        standIn.server.accounts.logout(token);
        Activity set = openSettings();
        click(set, R.id.btn_set_login_out);
        pressOk();
        // Waits for the app's log line under tag "nzkjcdz" that shows the reply was handled.
        StandIn.waitFor(() -> ShadowLog.getLogsForTag("nzkjcdz").stream().anyMatch(l -> l.msg.startsWith("退出成功")));
        // A refusal keeps the screen open and the token in place.
        assertFalse(set.isFinishing());
        assertEquals(token, App.getInstance().getToken());

        // With the server stopped, the logout request fails outright and shows the failure toast,
        // still keeping the token.
        standIn.server.stop();
        click(set, R.id.btn_set_login_out);
        pressOk();
        StandIn.waitFor(() -> "退出失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, App.getInstance().getToken());
    }
}
