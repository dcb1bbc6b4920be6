/*
 * Robolectric tests for the message list. Messages are added on the StandIn server for the
 * logged-in member, then MessageActivity is started, and open waits until both the adapter count
 * and the laid-out child count reach the expected number of rows. The tests check the unread
 * marker view_read, how message content split at '&' fills the order number and the text, which
 * screen each kind of message starts, the empty prompt, and the dialog shown after the server logs
 * the token out.
 */
package com.example.nzkjcdz.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.feedback.activity.FeedbackListAcitivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.msg.activity.MessageActivity;
import com.example.nzkjcdz.ui.msg.activity.MsgDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public StandIn standIn = new StandIn();

    private RecyclerView open(int rows) {
        Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting on getChildCount as well as the item count makes sure rows are bound, since
        // getChildAt gives null for a row not yet laid out.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Child index matches adapter position only while every row fits on screen, as with the
        // one to three rows used here.
        return list.getChildAt(position);
    }

    private static int marker(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.view_read).getVisibility();
    }

    private Intent openRow(RecyclerView list, int position) {
        row(list, position).performClick();
        AppRunner.idle();
        // The next started intent is taken from the application's shadow, so the list's activity
        // need not be kept.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newMessagesAreMarkedOnceAndTheDatabaseKeepsThemSeen() {
        Accounts.Member me = standIn.loginAs("13900000001");
        // The content "A1&充电八折" is split at the ampersand: A1 goes to the order number, the rest
        // to the text.
        standIn.server.messages.add(me.memberNo, "YouHui", "优惠", "A1&充电八折", "");
        RecyclerView list = open(1);
        assertEquals(View.VISIBLE, marker(list, 0));
        assertEquals("A1", ((TextView) row(list, 0).findViewById(R.id.tv_orderNumber)).getText().toString());
        assertEquals("充电八折", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        // The reopened list has two rows: the new message at position 0 is marked, and the first
        // one, already shown once, stays unmarked in a new activity.
        standIn.server.messages.add(me.memberNo, "AppVersion", "新版本", "5.0.9", "");
        RecyclerView again = open(2);
        assertEquals(View.VISIBLE, marker(again, 0));
        assertEquals(View.GONE, marker(again, 1));
    }

    @Test
    public void anOrderNumberWithNothingAfterItShowsAlone() {
        Accounts.Member me = standIn.loginAs("13900000004");
        // With nothing after '&', the order number shows alone and the content is empty.
        standIn.server.messages.add(me.memberNo, "YouHui", "优惠", "A2&", "");
        RecyclerView list = open(1);
        assertEquals("A2", ((TextView) row(list, 0).findViewById(R.id.tv_orderNumber)).getText().toString());
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void eachKindOfMessageOpensItsScreen() {
        Accounts.Member me = standIn.loginAs("13900000002");
        standIn.server.messages.add(me.memberNo, "YuYue", "预约成功", "您已预约", "B77");
        standIn.server.messages.add(me.memberNo, "YouHui", "活动", "充电八折", "http://127.0.0.1/offer");
        // The feedback with an operator reply makes a third message, which the list shows at
        // position 0; rows 1 and 2 are the offer and the booking.
        standIn.server.feedbacks.operatorReply(standIn.server.feedbacks.add(me, null, "充电桩坏了").id, "已处理");
        RecyclerView list = open(3);

        assertEquals(FeedbackListAcitivity.class.getName(), openRow(list, 0).getComponent().getClassName());
        // Opening a row clears its marker.
        assertEquals(View.GONE, marker(list, 0));
        Intent page = openRow(list, 1);
        assertEquals(MsgDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/offer", page.getStringExtra("url"));
        Intent booking = openRow(list, 2);
        assertEquals(BespeakDetailsActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("B77", booking.getStringExtra("appointBillId"));
    }

    @Test
    public void noMessagesShowsThePromptAndAnInvalidLoginTheDialog() {
        standIn.loginAs("13900000003");
        Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);

        // Logging the app's token out on the server makes the next load fail as an invalid login;
        // the dialog's positive button starts LoginActivity.
        standIn.server.accounts.logout(com.example.nzkjcdz.app.App.getInstance().getToken());
        AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
