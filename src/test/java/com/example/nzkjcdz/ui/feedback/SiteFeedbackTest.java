/*
 * Drives FeedbackActivity opened for a station: openForStation starts it with type "0" and a site
 * id, and send fills the content box and taps release. One test follows a valid submission to the
 * thread screen it opens and checks that the server stored the feedback against that station. The
 * other checks the local text rules first, then what the form does when the server rejects the
 * login token.
 */
package com.example.nzkjcdz.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.site.activity.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Feedbacks;

/** Site feedback (FeedbackFragment in FeedbackActivity), as a station opens it. */
@RunWith(RobolectricTestRunner.class)
public class SiteFeedbackTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Type "0" with a siteId is the station form; the first test confirms this by the "Station"
     * collect type passed to the next screen.
     */
    private Activity openForStation(String siteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("siteId", siteId);
        return AppRunner.start(intent);
    }

    /**
     * Idles after the click so a refusal toast is already showing when the caller asserts.
     */
    private static void send(Activity form, String text) {
        ((EditText) form.findViewById(R.id.et_release_content)).setText(text);
        form.findViewById(R.id.btn_release).performClick();
        AppRunner.idle();
    }

    @Test
    public void siteFeedbackIsSentAndOpensItsThread() {
        standIn.loginAs("13800000001");
        Activity form = openForStation("S3");
        send(form, "二号桩无法启动充电");
        // The form finishes itself after the server accepts the feedback, so waiting for that
        // means the thread screen has already been started.
        StandIn.waitFor(form::isFinishing);

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(FeedbackrecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Station", next.getStringExtra("collectTypeEnum"));
        // feedbackId travels as a string extra; parsing it finds the server's thread, whose
        // currencyId must be the station id passed in.
        Feedbacks.Thread thread = standIn.server.feedbacks.thread(Integer.parseInt(next.getStringExtra("feedbackId")));
        assertEquals("S3", thread.currencyId);

        Activity record = AppRunner.start(next);
        ListView messages = record.findViewById(R.id.lv_feedbackcord);
        StandIn.waitFor(() -> messages.getChildCount() == 1);
        assertEquals("二号桩无法启动充电", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_yh_content)).getText().toString());
    }

    @Test
    public void emptyOrShortTextIsRefusedAndAnExpiredLoginAsksToLogInAgain() {
        Activity form = openForStation("S3");
        // Three spaces count as empty and get the empty-content toast rather than the length
        // toast; "abc" is three characters, under the five-character minimum.
        send(form, "   ");
        assertEquals("请填写反馈内容!", ShadowToast.getTextOfLatestToast());
        send(form, "abc");
        assertEquals("请输入至少5个字数的问题反馈", ShadowToast.getTextOfLatestToast());

        // The server refuses the unknown token; the form then clears the token, shows an alert and
        // starts no thread screen.
        App.getInstance().setToken("expired");
        send(form, "二号桩无法启动充电");
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(App.getInstance().getToken());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
