/*
 * Robolectric tests drive the invoice history screen against the server held by the StandIn rule.
 * Each test logs a member in, seeds bills and invoice orders through bill and order, and opens
 * MyInvoiceHistoryActivity. It then taps rows, buttons and popups and checks the list, the toasts
 * and the server's invoice records. The helpers read the member field, so loginAs must run before
 * bill is called. Paging is driven by pullUp, which scrolls to the end and replays a drag on the
 * refresh layout; details and top find the fragment pushed over the history.
 */
package com.example.nzkjcdz.ui.invoicebillhistory;

import static com.example.nzkjcdz.StandIn.settle;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.click;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.open;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.order;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.popup;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Accounts;
import standin.Invoices;

@RunWith(RobolectricTestRunner.class)
public class InvoiceHistoryTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Set by each test through loginAs before any bill is added; bill hands it to the server so
     * every seeded bill belongs to the logged-in member.
     */
    private Accounts.Member member;

    private Invoices.Bill bill(String station, int money) {
        // Every bill gets the same start and end times and 12.5 as its fourth figure; only station
        // and money vary. Money is in hundredths: bills of 1000 and 2050 give a total shown as
        // 30.50, and 2000 is shown as 20.00.
        return standIn.server.invoices.addBill(member, station, "2024-05-01 10:00", "2024-05-01 11:00", 12.5, money);
    }

    private Activity history() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MyInvoiceHistoryActivity.class));
    }

    /** The view of the fragment shown on top (the details and the bill list share one tag). */
    private View top(Activity activity) {
        // The last fragment in the manager's list is taken to be the one on screen, which holds
        // while each screen is added after the one it covers.
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the details of the history's first row. */
    private View details(Activity history) {
        // Child 0 is the first row laid out, so the list must be scrolled to its start for this to
        // be the newest invoice.
        click(((RecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(0));
        return top(history);
    }

    /** The history of the member with this many invoices, one bill each (the newest first). */
    private Activity historyWith(int invoices) throws Exception {
        // Invoice i carries a bill of i*100. With 11 invoices the newest (i=11, 1100) is listed
        // first and reads 11.00元.
        for (int i = 1; i <= invoices; i++) {
            order(standIn, 1, "张三", null, bill("站" + i, i * 100));
        }
        return history();
    }

    /** Scrolls to the last row and pulls up, as the user does for more. */
    private void pullUp(Activity history) {
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Bringing the last row on screen first makes the drag below a load-more at the list's end
        // rather than a pull at its top.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        View view = history.findViewById(R.id.refreshLayout);
        // The gesture goes down at y=400, moves to y=100 and lifts there: a 300-pixel upward drag
        // over 100 ms. All three events share one down time, so the view reads them as one
        // gesture.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Lets the load request answer and the adapter update before callers read the row count.
        settle();
    }

    @Test
    public void theHistoryLoadsPageByPage() throws Exception {
        member = standIn.loginAs("13900000001");
        Activity history = historyWith(11);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The first page holds 10 rows; the 11th invoice arrives only after the pull-up, giving
        // 11.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("11.00元", text(rows.getChildAt(0), R.id.actualBalance));
        pullUp(history);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void afterAFailedLoadMoreOrAReceiptRequestThePullUpLoadsTheNextPage() throws Exception {
        member = standIn.loginAs("13900000005");
        Activity history = historyWith(21);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Storing port 1 sends the next request to a port nobody listens on, so that pull-up fails
        // with the connection toast. Restoring the server's port and pulling again gives 20 rows,
        // which shows the failed attempt did not use up page two.
        SPUtils.setSharedStringData(App.getInstance(), "port", "1");
        pullUp(history);
        assertEquals("连接失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
        SPUtils.setSharedStringData(App.getInstance(), "port", "" + standIn.server.port());
        pullUp(history);
        assertEquals(20, rows.getAdapter().getItemCount());

        // Back at the top, child 0 is the first invoice again before its details are opened.
        rows.scrollToPosition(0);
        settle();
        click(details(history).findViewById(R.id.ll_invoice_sq));
        Activity form = open(shadowOf(history).getNextStartedActivity());
        submit(form, "张三", null, "zs@qq.com");
        click(popup(R.id.ll_ok));
        // Returning from a receipt request reloads the history from page one (10 rows); a pull-up
        // then yields page two again (20 rows).
        history.onBackPressed();
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        pullUp(history);
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyHistoryOrAFailedConnectionShowsTheEmptyView() {
        member = standIn.loginAs("13900000002");
        Activity history = history();
        assertEquals("暂无发票记录", ShadowToast.getTextOfLatestToast());
        // rl_comment is the empty view. After the server is stopped, a second opening fails and
        // shows the same view with the connection toast.
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_comment).getVisibility());

        standIn.server.stop();
        history = history();
        assertEquals("连接失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_comment).getVisibility());
    }

    @Test
    public void aReceiptShowsItsDetailsAndItsBills() throws Exception {
        member = standIn.loginAs("13900000003");
        Invoices.Bill first = bill("南山站", 1000);
        Invoices.Bill second = bill("福田站", 2050);
        // One order of type 2, with a company title and tax number, covers both bills: 10.00 +
        // 20.50 = 30.50, and msg reads the bill count 2.
        order(standIn, 2, "甲公司", "9144A", first, second);

        View details = details(history());
        assertEquals("企业单位", text(details, R.id.tv_Headertype));
        assertEquals("甲公司", text(details, R.id.et_invoiceRise));
        assertEquals("9144A", text(details, R.id.et_dutyParagraph));
        assertEquals("30.50", text(details, R.id.tv_invoiceMoney));
        assertEquals("2", text(details, R.id.msg));
        assertEquals("已开发票", text(details, R.id.invoiceStatusEnum));

        // see_more pushes the bill list fragment, found through top on the details' activity. Rows
        // keep bill order: the first is 南山站, the second shows 2050 as 20.50元.
        click(details.findViewById(R.id.see_more));
        RecyclerView bills = top((Activity) details.getContext()).findViewById(R.id.recyclerView);
        assertEquals(2, bills.getAdapter().getItemCount());
        assertEquals("南山站", text(bills.getChildAt(0), R.id.tv_stationName));
        assertEquals("20.50元", text(bills.getChildAt(1), R.id.tv_money));
    }

    @Test
    public void reissuingAndReApplyingReachTheStandInAndARefusalIsShown() throws Exception {
        member = standIn.loginAs("13900000004");
        order(standIn, 1, "张三", null, bill("南山站", 1000));
        Activity history = history();
        click(details(history).findViewById(R.id.ll_invoice_ck));
        click(popup(R.id.ll_ok));
        // Confirming a reissue finishes the history. The server then holds a first record with
        // attribute 2 and a second with attribute 3 carrying the same title.
        assertTrue(history.isFinishing());
        List<Invoices.Invoice> invoices = standIn.server.invoices.invoices;
        assertEquals(2, invoices.get(0).invoiceAttribute);
        assertEquals(3, invoices.get(1).invoiceAttribute);
        assertEquals("张三", invoices.get(1).invoiceRise);

        history = history();
        click(details(history).findViewById(R.id.ll_invoice_ck));
        // A second reissue on that row is refused with a toast.
        assertEquals("该发票不能重开", ShadowToast.getTextOfLatestToast());

        // A new order is listed first, so the details opened next belong to it. Re-applying starts
        // AskReceiptActivity with 20.00 filled in. The submit leaves record 2 at attribute 2 and
        // adds record 3 with attribute 3, the new title and amount 2000.
        order(standIn, 1, "张三", null, bill("福田站", 2000));
        history = history();
        click(details(history).findViewById(R.id.ll_invoice_sq));
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(AskReceiptActivity.class.getName(), again.getComponent().getClassName());
        Activity form = open(again);
        assertEquals("20.00", text(form.getWindow().getDecorView(), R.id.tv_invoiceMoney));
        submit(form, "乙公司", "9144B", "b@c.cn");
        click(popup(R.id.ll_ok));
        assertEquals(2, invoices.get(2).invoiceAttribute);
        assertEquals("乙公司", invoices.get(3).invoiceRise);
        assertEquals(3, invoices.get(3).invoiceAttribute);
        assertEquals(2000, invoices.get(3).actualBalance);
    }
}
