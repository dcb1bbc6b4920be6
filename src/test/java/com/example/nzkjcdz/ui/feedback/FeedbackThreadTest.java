/*
 * Drives FeedbackrecordActivity under Robolectric against the StandIn rule's server, which holds
 * the feedback threads the screen loads and posts to. openThread creates a thread for one member,
 * adds operator replies, starts the screen and waits until the list shows every message. row, text
 * and send then read and act on that live list, so each test must call openThread first. The tests
 * check how member and operator rows differ, that short text replies are refused before they reach
 * the server, and the gallery-to-crop-to-send path for a picture, ending in the full-size viewer.
 */
package com.example.nzkjcdz.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import standin.Feedbacks;

/** One feedback thread (FeedbackrecordActivity): both sides, replying with text or a picture. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackThreadTest {

    /**
     * A JUnit rule, so each test gets its own server and login state, set up before the test and
     * torn down after it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The server-side thread that openThread creates; tests read its messages to see what actually
     * reached the server, not just what the screen shows.
     */
    private Feedbacks.Thread thread;
    private Activity record;
    private ListView messages;

    /**
     * Opens a thread holding count messages: the member's opening text plus count - 1 operator
     * replies, so count 2 gives one member row and one reply row. The replies are added before the
     * screen starts, so its first load already includes them. The wait returns only once the list
     * has exactly count rows.
     */
    private void openThread(int count) {
        thread = standIn.server.feedbacks.add(standIn.loginAs("13800000001"), null, "APP无法支付");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackrecordActivity.class);
        intent.putExtra("feedbackId", "" + thread.id);
        intent.putExtra("collectTypeEnum", "Platform");
        intent.putExtra("generalName", "null");
        // Starts at 1 because the thread's first message is the member's opening text, added by
        // feedbacks.add above.
        for (int i = 1; i < count; i++) {
            standIn.server.feedbacks.operatorReply(thread.id, "您好,请重试");
        }
        record = AppRunner.start(intent);
        messages = record.findViewById(R.id.lv_feedbackcord);
        StandIn.waitFor(() -> messages.getChildCount() == count);
    }

    /**
     * Converts an adapter position to a child index, because ListView keeps views only for visible
     * rows. Position 1 with first visible position 0 is child 1; a row scrolled off screen would
     * give null.
     */
    private View row(int position) {
        return messages.getChildAt(position - messages.getFirstVisiblePosition());
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Sets the reply box, taps send, then idles the main looper so a validation toast is already
     * showing when the caller asserts. Rows added from a server answer can come later, which is
     * why callers wait for them separately.
     */
    private void send(String text) {
        ((EditText) record.findViewById(R.id.et_content)).setText(text);
        record.findViewById(R.id.ll_send).performClick();
        AppRunner.idle();
    }

    @Test
    public void threadShowsTheMembersMessagesAndTheOperatorsReplies() {
        // Row 0 is the member's opening message and row 1 the operator reply; each row holds both
        // layouts and shows only one side.
        openThread(2);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_yh).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_kf).getVisibility());
        assertEquals("APP无法支付", text(0, R.id.tv_yh_content));
        assertEquals("13800000001", text(0, R.id.tv_yh_name));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_kf).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_yh).getVisibility());
        assertEquals("您好,请重试", text(1, R.id.tv_kf_content));
    }

    @Test
    public void textReplyAppearsInTheThreadAndATooShortOneIsRefused() {
        openThread(1);
        // Two characters is under the five-character minimum, so a toast appears and the server
        // thread still holds only its opening message.
        send("好的");
        assertEquals("请输入至少5个字数的问题反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, thread.messages.size());

        // Eight characters passes the check; the list grows to two rows and the input box is
        // emptied after sending.
        send("已重试,仍然失败");
        StandIn.waitFor(() -> messages.getChildCount() == 2);
        assertEquals("已重试,仍然失败", text(1, R.id.tv_yh_content));
        assertEquals("", ((EditText) record.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void pictureFromTheGalleryCroppedIsSentShownAndOpensBig() throws Exception {
        // The picture flow reads external storage, so the shadow environment reports it mounted
        // and the read permission granted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openThread(1);
        // a picture of the phone's gallery (the media store)
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "charger.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        // Inserting into the media store yields a content Uri that the gallery result below
        // returns as if the user had picked it.
        Uri media = record.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Tapping the picture button starts a pick activity for result; no gallery runs, so the
        // test answers it itself with RESULT_OK and the media Uri.
        record.findViewById(R.id.iv_select).performClick();
        AppRunner.idle();
        ShadowActivity screen = shadowOf(record);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(media));

        // the crop screen gets the picture through the app's FileProvider and writes the cropped one
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // EXTRA_OUTPUT names the file the crop screen should write, so the test copies a bundled
        // image there as the cropped result before reporting RESULT_OK.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("com.example.nzkjcdz.provider", crop.intent.getData().getAuthority());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = record.getResources().openRawResource(R.mipmap.pic_people);
             OutputStream out = new FileOutputStream(output.getPath())) {
            copy(in, out);
        }
        // The result carries no data, so the picture shown afterwards can only come from the
        // output file.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, null);

        StandIn.waitFor(() -> messages.getChildCount() == 2);
        ImageView shown = row(1).findViewById(R.id.iv_yh);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // A picture message shows the member's image view and hides the member's text view in the
        // same row.
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_yh_content).getVisibility());
        // The drawable is set once the image has loaded, later than the row appears, so the check
        // polls instead of asserting at once.
        StandIn.waitFor(() -> shown.getDrawable() != null);

        // once the picture is sent, a short text is refused again
        send("好的");
        assertEquals("请输入至少5个字数的问题反馈", ShadowToast.getTextOfLatestToast());

        // Tapping the sent picture starts LookBigPictureActivity, read here from the application's
        // shadow. It is then started for real, and its pager must hold exactly one page, the sent
        // picture.
        shown.performClick();
        Intent big = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LookBigPictureActivity.class.getName(), big.getComponent().getClassName());
        Activity look = AppRunner.start(big);
        ViewPager pager = look.findViewById(R.id.vp_picture);
        assertEquals(1, pager.getAdapter().getCount());
        ImageView image = (ImageView) pager.getChildAt(0);
        StandIn.waitFor(() -> image.getDrawable() != null);
    }

    /**
     * Copies in 8192-byte chunks until read returns -1 at the end of the stream; the buffer is
     * never empty, so read never returns 0 here.
     */
    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
