/*
 * Robolectric tests of the invoice request form `AskReceiptActivity` and the title screens it
 * opens. The tests use `InvoiceScreens` helpers, which open the form on a bill, submit, find popup
 * views and settle after each step. Bills and earlier invoices are put on the StandIn server
 * directly through `bill` and `order`. `hold` keeps a server reply back until its latch is counted
 * down, so screens can be closed while a request is still outstanding. Assertions check both the
 * screens and the server's invoice and title records.
 */
package com.example.nzkjcdz.ui.record;

import static com.example.nzkjcdz.ui.record.InvoiceScreens.click;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.form;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.formIntent;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.hold;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.open;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.order;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.popup;
import static com.example.nzkjcdz.ui.record.InvoiceScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.record.activity.EditinvoiceActivity;
import com.example.nzkjcdz.ui.record.activity.SetInvoiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import standin.Accounts;
import standin.Invoices;

@RunWith(RobolectricTestRunner.class)
public class AskReceiptTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Adds a bill on the server for the member. The money is in cents: 1234 shows as "12.34" on
     * the form.
     */
    private Invoices.Bill bill(Accounts.Member member, int money) {
        return standIn.server.invoices.addBill(member, "南山站", "2024-05-01 10:00:00", "2024-05-01 11:00:00", 20.5, money);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void invoicesOnBillsWithPersonalAndCompanyTitlesAreInTheHistoryWithTheirAmounts() {
        Accounts.Member member = standIn.loginAs("13800000001");
        Activity form = form(bill(member, 1234));
        assertEquals("12.34", text(form, R.id.tv_invoiceMoney));
        // A null duty paragraph makes `submit` pick the personal title type.
        submit(form, "张三", null, "zs@qq.com");
        // Confirming the success popup opens the history screen and finishes the form.
        click(popup(R.id.ll_ok));
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals(MyInvoiceHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(form.isFinishing());

        // The new form is prefilled with the title used last, "张三".
        form = form(bill(member, 5678));
        assertEquals("张三", text(form, R.id.et_invoiceRise));
        submit(form, "深圳某某科技有限公司", "91440300MA5", "cw@abc.com");
        click(popup(R.id.ll_ok));

        // Opens the history from the intent captured after the first invoice; both invoices are on
        // the server by now.
        Activity list = open(history);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The newest invoice, 56.78, is the first row and the older one, 12.34, is the second.
        assertEquals("56.78元", ((TextView) rows.getChildAt(0).findViewById(R.id.actualBalance)).getText().toString());
        assertEquals("12.34元", ((TextView) rows.getChildAt(1).findViewById(R.id.actualBalance)).getText().toString());
        // The server keeps invoices in submission order: index 0 is the personal one ("GeRen") and
        // index 1 the company one ("QiYe") with its duty paragraph.
        assertEquals("QiYe", standIn.server.invoices.invoices.get(1).invoiceRiseTypeEnum);
        assertEquals("91440300MA5", standIn.server.invoices.invoices.get(1).dutyParagraph);
        assertEquals("GeRen", standIn.server.invoices.invoices.get(0).invoiceRiseTypeEnum);
    }

    @Test
    public void eachCheckOfTheFormSaysWhatTheCodeSays() {
        Activity form = form(bill(standIn.loginAs("13800000002"), 100));
        // A member with no saved titles gets a toast as soon as the form opens.
        assertEquals("暂无发票抬头", ShadowToast.getTextOfLatestToast());
        String[] toasts = {"请选择抬头类型", "发票抬头不能为空，请重新填写", "企业纳税人识别号不能为空，请重新填写",
                "电子邮箱不能为空，请重新填写", "电子邮箱格式不正确，请重新填写"};
        // Each step fixes one more field before submitting, so each toast names the next check.
        // Step 0 changes nothing, so no type is chosen. Choosing company then leaves the title
        // empty. Title "x" leaves the duty number empty, duty "x" leaves the email empty, and
        // email "x" fails the format check.
        int[] steps = {0, R.id.rb_invoiceRise, R.id.et_invoiceRise, R.id.et_dutyParagraph, R.id.et_email};
        for (int i = 0; i < toasts.length; i++) {
            if (steps[i] == R.id.rb_invoiceRise) {
                click(form.findViewById(steps[i]));
            } else if (steps[i] != 0) {
                ((EditText) form.findViewById(steps[i])).setText("x");
            }
            click(form.findViewById(R.id.btn_askbill));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submissions reached the server.
        assertTrue(standIn.server.invoices.invoices.isEmpty());
    }

    @Test
    public void pickingASavedTitleFillsTheForm() throws Exception {
        Accounts.Member member = standIn.loginAs("13800000003");
        // The company title is ordered first and the personal one second, so the form prefills
        // with the later personal title "李四".
        order(standIn, 2, "甲公司", "9144A", bill(member, 100));
        order(standIn, 1, "李四", null, bill(member, 100));
        Activity form = form(bill(member, 300));
        assertEquals("李四", text(form, R.id.et_invoiceRise));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_myself)).isChecked());

        click(form.findViewById(R.id.tv_Pickup));
        // The pick list holds both saved titles; item 0 is the company title "甲公司".
        ListView titles = (ListView) popup(R.id.lv_ask);
        assertEquals(2, titles.getAdapter().getCount());
        titles.performItemClick(null, 0, 0);
        StandIn.settle();
        assertEquals("甲公司", text(form, R.id.et_invoiceRise));
        assertEquals("9144A", text(form, R.id.et_dutyParagraph));
        // Picking a company title switches the type and shows the enterprise fields with its duty
        // number.
        assertEquals(View.VISIBLE, form.findViewById(R.id.enterprise_layout).getVisibility());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_invoiceRise)).isChecked());
    }

    @Test
    public void editingASavedTitleChangesItOnTheServerAndInTheForm() throws Exception {
        Accounts.Member member = standIn.loginAs("13800000004");
        order(standIn, 2, "甲公司", "9144A", bill(member, 100));
        Activity form = form(bill(member, 300));
        click(form.findViewById(R.id.tv_Pickup));
        // The popup's edit link opens `SetInvoiceActivity`, the title list.
        click(popup(R.id.tv_setask));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SetInvoiceActivity.class.getName(), next.getComponent().getClassName());

        Activity titles = open(next);
        ListView list = titles.findViewById(R.id.lv_ask);
        // Picking a title there opens `EditinvoiceActivity` with that title loaded.
        list.performItemClick(null, 0, 0);
        Activity edit = open(shadowOf(titles).getNextStartedActivity());
        assertEquals(EditinvoiceActivity.class, edit.getClass());
        assertEquals("9144A", text(edit, R.id.et_dutyParagraph));
        ((EditText) edit.findViewById(R.id.et_invoiceRise)).setText("乙公司");
        click(edit.findViewById(R.id.bt_ok));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The server's title keeps its company type after the rename.
        assertEquals("乙公司", standIn.server.invoices.titles(member).get(0).invoiceRise);
        assertEquals("QiYe", standIn.server.invoices.titles(member).get(0).invoiceRiseType);
        // The rename also reaches the form still open underneath and the title list's row.
        assertEquals("乙公司", text(form, R.id.et_invoiceRise));
        // `getView` renders row 0 afresh from the adapter's data, so it shows what the adapter now
        // holds.
        assertEquals("乙公司", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_invoiceRise)).getText().toString());
    }

    @Test
    public void leavingTheFormOrTheTitleEditorBeforeItsReplyIsQuiet() throws Exception {
        Accounts.Member member = standIn.loginAs("13800000006");
        order(standIn, 2, "甲公司", "9144A", bill(member, 100));
        // Title queries are held back, so the form is destroyed before its reply arrives.
        CountDownLatch titles = hold(standIn, "queryInvoiceTitle");
        ActivityController<? extends Activity> left = AppRunner.launch(formIntent(bill(member, 300)));
        left.get().findViewById(R.id.iv_back).performClick();
        left.pause().stop().destroy();
        // Releasing the latch after the destroy delivers the reply to a closed screen. Settling
        // must then pass without failing.
        titles.countDown();
        StandIn.settle();

        Activity form = form(bill(member, 300));
        click(form.findViewById(R.id.tv_Pickup));
        click(popup(R.id.tv_setask));
        Activity list = open(shadowOf(form).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lv_ask);
        rows.performItemClick(null, 0, 0);
        // Only the edit screen's modify request is held; the list and form are already loaded.
        CountDownLatch modified = hold(standIn, "modifyInvoiceTitle");
        ActivityController<? extends Activity> edit = AppRunner.launch(shadowOf(list).getNextStartedActivity());
        ((EditText) edit.get().findViewById(R.id.et_invoiceRise)).setText("乙公司");
        edit.get().findViewById(R.id.bt_ok).performClick();
        // Save is tapped and then back at once, so the screen is destroyed while the save is
        // pending.
        edit.get().findViewById(R.id.iv_back).performClick();
        edit.pause().stop().destroy();
        modified.countDown();
        StandIn.settle();
        // The late reply still updates the form and the list that stay open.
        assertEquals("乙公司", text(form, R.id.et_invoiceRise));
        assertEquals("乙公司", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_invoiceRise)).getText().toString());
    }

    @Test
    public void aRefusalOrAFailedConnectionIsShown() throws Exception {
        Accounts.Member member = standIn.loginAs("13800000005");
        Invoices.Bill bill = bill(member, 100);
        // The bill is invoiced through the server beforehand, so submitting it again is refused.
        order(standIn, 1, "王五", null, bill);
        submit(form(bill), "王五", null, "ww@qq.com");
        assertEquals("该账单已开具发票", ShadowToast.getTextOfLatestToast());
        // A refusal shows no success popup, so no view with that id exists in any window.
        assertEquals(null, popup(R.id.ll_ok));

        Activity form = form(bill(member, 100));
        // With the server stopped, the submit fails to connect. The toast appears and the form's
        // empty view is shown.
        standIn.server.stop();
        submit(form, "王五", null, "ww@qq.com");
        assertEquals("连接失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.empty).getVisibility());
    }
}
