/*
 * Robolectric tests of SetIP, the page opened by five taps on the settings title. Its hints show
 * the stored IP, port and seller number, and saving new values sends later requests to the chosen
 * server. Its menu opens CustomrRequestActivity once logged in and LoginActivity otherwise. The
 * settings helpers click, openSettings, grantStorage and dialogText are borrowed from
 * SettingsTest.
 */
package com.example.nzkjcdz.ui.personal;

import static com.example.nzkjcdz.ui.personal.SettingsTest.click;
import static com.example.nzkjcdz.ui.personal.SettingsTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.personal.activity.CustomrRequestActivity;
import com.example.nzkjcdz.ui.personal.activity.SetIP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HiddenPageTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static Activity openHiddenPage() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SetIP.class));
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String hint(Activity activity, int id) {
        CharSequence hint = field(activity, id).getHint();
        // getHint may be null, and then null is passed on.
        return hint == null ? null : hint.toString();
    }

    @Test
    public void fiveTapsOnTheSettingsTitleOpenTheHiddenPageWithTheStoredServer() {
        Activity set = openSettings();
        for (int i = 0; i < 5; i++) {
            click(set, R.id.tv_title);
        }
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(SetIP.class.getName(), next.getComponent().getClassName());
        Activity page = AppRunner.start(next);
        assertEquals("请输入IP，当前 IP 为：127.0.0.1", hint(page, R.id.et_ip));
        assertEquals("请输入端口号，当前端口号为：" + standIn.server.port(), hint(page, R.id.et_port));
        // With no seller number stored, the hint is the bare label.
        assertEquals("商家号", hint(page, R.id.et_sellerno));
    }

    @Test
    public void aStoredAddressTakesTheNextRequest() throws Exception {
        // Port 0 lets the second server take any free port. It publishes a version note ending in
        // 第二台, so the version dialog shows which server answered. The finally block stops it even
        // when an assertion fails.
        StandInServer second = StandInServer.start(0);
        try {
            second.settings.publish("Android", "5.1.2", false, "第二台", new byte[1]);
            Activity page = openHiddenPage();
            field(page, R.id.et_port).setText(String.valueOf(second.port()));
            field(page, R.id.et_sellerno).setText("YM2");
            // Saving finishes the page. On reopening, the hints show the new port and YM2 while
            // the IP stays 127.0.0.1.
            click(page, R.id.btn_save_login_out);
            assertTrue(page.isFinishing());
            Activity again = openHiddenPage();
            assertEquals("请输入IP，当前 IP 为：127.0.0.1", hint(again, R.id.et_ip));
            assertEquals("请输入端口号，当前端口号为：" + second.port(), hint(again, R.id.et_port));
            assertEquals("请输入商家号，当前商家号为：YM2", hint(again, R.id.et_sellerno));

            SettingsTest.grantStorage();
            Activity set = openSettings();
            click(set, R.id.rl_versions);
            StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // A dialog ending in 第二台 shows that the settings version check went to the second
            // server.
            assertTrue(SettingsTest.dialogText().endsWith("第二台"));
        } finally {
            second.stop();
        }
    }

    @Test
    public void theMenuSendsACustomRequestOnceLoggedInElseOpensLogin() {
        Activity page = openHiddenPage();
        click(page, R.id.tv_menu);
        // Before login, the menu starts LoginActivity instead of the request page.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        standIn.loginAs("13800000003");
        click(page, R.id.tv_menu);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CustomrRequestActivity.class.getName(), next.getComponent().getClassName());
        Activity custom = AppRunner.start(next);
        // The request names the interface and one key/value pair. The reply shown must be the
        // server's JSON, with version 5.0.8 and a url under its base URL.
        field(custom, R.id.et_InterfaceName).setText("getNewAppAppVersionTwo");
        field(custom, R.id.et_key_three).setText("appVersionType");
        field(custom, R.id.et_value_three).setText("Android");
        click(custom, R.id.bt_ok);
        TextView reply = custom.findViewById(R.id.text);
        StandIn.waitFor(() -> reply.length() > 0);
        assertTrue(reply.getText().toString(), reply.getText().toString().matches(
                "\\{\"failReason\":0,\"versionMap\":\\{\"version\":\"5.0.8\".*\"url\":\"" + standIn.server.baseUrl() + ".*"));

        // A second request page sends and is destroyed before any reply can arrive; settling
        // afterwards lets that reply come in while the screen is gone.
        ActivityController<? extends Activity> left = AppRunner.launch(next);
        field(left.get(), R.id.et_InterfaceName).setText("getNewAppAppVersionTwo");
        left.get().findViewById(R.id.bt_ok).performClick();
        left.pause().stop().destroy();
        StandIn.settle(); // the reply to a screen that was left is dropped

        // With the server stopped, resending from the first page shows the connection failure
        // toast.
        standIn.server.stop();
        click(custom, R.id.bt_ok);
        StandIn.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
