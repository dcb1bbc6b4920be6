/*
 * Seeds the StandIn server's feedback threads for a logged-in member, opens the list screen and
 * drives it with synthetic touches. Pulling up loads the second page, a leftward slide opens a
 * row's delete button, a delete after paging reloads page one, and a row opens its thread. The
 * list field keeps the started activity so later steps can read what it launched. frame and
 * StandIn.settle advance the main looper so that layout and replies take effect before views are
 * read.
 */
package com.example.nzkjcdz.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackListAcitivity;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackrecordActivity;
import com.example.nzkjcdz.ui.feedback.util.SlideItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Accounts;
import standin.Feedbacks;

/** My feedback: the list of the member's threads, paging, deleting, and a row opening its thread. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListTest {

    @Rule
    public StandIn standIn = new StandIn();

    private Activity list;

    /**
     * Waits for the first rows, which appear only after the server's first page has arrived.
     */
    private ListView openList() {
        list = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackListAcitivity.class));
        ListView view = list.findViewById(R.id.listview);
        StandIn.waitFor(() -> view.getChildCount() > 0);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each event is created with down time and event time both now, sent through the view's normal
     * dispatch, then recycled.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets the screen draw a frame (layout after a change). */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pulls the list up from its last row, which loads the next page. */
    private static void pullUp(ListView view) {
        // Scrolls to the last row, where pulling up loads more. The touches go to the list's
        // parent, moving up by 200 px from y 300 to y 100.
        view.setSelection(view.getCount() - 1);
        frame();
        View refresh = (View) view.getParent();
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 300);
        touch(refresh, MotionEvent.ACTION_UP, 100, 100);
    }

    @Test
    public void listShowsTheMembersThreadsLatestFirstAndPullingUpLoadsTheNextPage() {
        Accounts.Member me = standIn.loginAs("13800000001");
        for (int i = 1; i <= 12; i++) {
            standIn.server.feedbacks.add(me, null, "反馈内容" + i);
        }
        // A thread of another member, which must not appear in this member's list.
        standIn.server.feedbacks.add(standIn.server.accounts.add("13900000009", ""), null, "别人的反馈");

        ListView view = openList();
        // The first page holds ten threads, latest first.
        assertEquals(10, view.getAdapter().getCount());
        assertEquals("反馈内容12", text(view.getChildAt(0), R.id.tv_content));
        // A thread added with a null station shows the platform's type name.
        assertEquals("平台", text(view.getChildAt(0), R.id.tv_typename));

        pullUp(view);
        // The next page is appended to the first: 10 + 2 = 12.
        StandIn.waitFor(() -> view.getAdapter().getCount() == 12);
        view.setSelection(11);
        frame();
        // The oldest thread comes last.
        assertEquals("反馈内容1", text(view.getChildAt(view.getChildCount() - 1), R.id.tv_content));
    }

    @Test
    public void slidingARowShowsDeleteWhichRemovesTheThread() {
        Accounts.Member me = standIn.loginAs("13800000001");
        standIn.server.feedbacks.add(me, null, "保留的反馈");
        standIn.server.feedbacks.add(me, null, "要删除的反馈");
        ListView view = openList();
        SlideItem row = (SlideItem) view.getChildAt(0);
        // The row's vertical centre, so the slide stays on this row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Down at x 300, moves left to 250 and then to 50, then up: a 250 px slide leftward, which
        // leaves the row open.
        touch(view, MotionEvent.ACTION_DOWN, 300, y);
        touch(view, MotionEvent.ACTION_MOVE, 250, y);
        touch(view, MotionEvent.ACTION_MOVE, 50, y);
        touch(view, MotionEvent.ACTION_UP, 50, y);
        assertTrue(row.isOpen());

        row.findViewById(R.id.delete).performClick();
        // The row goes away only once the server's reply to the delete has been applied.
        StandIn.waitFor(() -> view.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        frame();
        assertEquals("保留的反馈", text(view.getChildAt(0), R.id.tv_content));
        // The row now shown first is drawn closed, not left open from the slide.
        assertFalse(((SlideItem) view.getChildAt(0)).isOpen());
    }

    @Test
    public void afterTheNextPageADeleteReloadsFromPageOne() {
        Accounts.Member me = standIn.loginAs("13800000001");
        for (int i = 1; i <= 12; i++) {
            standIn.server.feedbacks.add(me, null, "反馈内容" + i);
        }
        ListView view = openList();
        pullUp(view);
        StandIn.waitFor(() -> view.getAdapter().getCount() == 12);

        view.setSelection(0);
        frame();
        view.getChildAt(0).findViewById(R.id.delete).performClick();
        // settle waits for both the delete and the reload it triggers, since a single wait could
        // end between the two requests.
        StandIn.settle();
        // page one again: ten threads, the deleted one among them hidden
        assertEquals(9, view.getAdapter().getCount());
        frame();
        // The deleted row was 反馈内容12, the latest, so 反馈内容11 now heads the list.
        assertEquals("反馈内容11", text(view.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void aRowOpensItsThreadWhoseNoticeNamesTheStation() {
        Accounts.Member me = standIn.loginAs("13800000001");
        Feedbacks.Thread thread = standIn.server.feedbacks.add(me, "1001", "充电桩屏幕不亮");
        // An operator reply gives the thread news, shown in the row by tv_round and the name 客服.
        standIn.server.feedbacks.operatorReply(thread.id, "已安排维修");
        ListView view = openList();
        assertEquals(View.VISIBLE, view.getChildAt(0).findViewById(R.id.tv_round).getVisibility());
        assertEquals("客服", text(view.getChildAt(0), R.id.tv_name));

        // Clicking row 0 starts the record screen, and list holds the activity whose started
        // intent is read next.
        view.performItemClick(view.getChildAt(0), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackrecordActivity.class.getName(), next.getComponent().getClassName());
        Activity record = AppRunner.start(next);
        ListView messages = record.findViewById(R.id.lv_feedbackcord);
        // Two messages: the member's own and the operator's reply.
        StandIn.waitFor(() -> messages.getAdapter().getCount() == 2);
        // Opening the thread marks it read on the server.
        assertTrue(standIn.server.feedbacks.thread(thread.id).haveRead);

        record.findViewById(R.id.iv_notice).performClick();
        AppRunner.idle();
        // The notice icon opens a popup that names the station id given when the thread was added.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("站点", text(popup.getContentView(), R.id.tv_type));
        assertEquals("北京朝阳公园充电站", text(popup.getContentView(), R.id.tv_name));
    }
}
