package com.example.nzkjcdz.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.nzkjcdz.AppRunner;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Invoices;
import standin.StandInServer;

/** Drives the invoice screens in the tests: the form and its popups, each step settled (StandIn.settle). */
public final class InvoiceScreens {

    private InvoiceScreens() {
    }

    public static void click(View view) {
        view.performClick();
        StandIn.settle();
    }

    /** The view with the id in the topmost window that has one (popups are windows of their own). */
    public static View popup(int id) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                App.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        Collections.reverse(roots);
        for (View root : roots) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }

    /** The invoice form on a bill, as the bill screen opens it. */
    public static Activity form(Invoices.Bill bill) {
        return open(formIntent(bill));
    }

    public static Intent formIntent(Invoices.Bill bill) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskReceiptActivity.class);
        intent.putExtra("tag", "2");
        intent.putExtra("allprice", "" + bill.money);
        intent.putStringArrayListExtra("billIds", new ArrayList<>(Collections.singletonList("" + bill.billId)));
        intent.putExtra("tvInvoiceMoney", "充电费");
        return intent;
    }

    /** Keeps the stand-in's replies to the interface back until the returned latch is counted down. */
    public static CountDownLatch hold(StandIn standIn, String interfaceName) {
        StandInServer.Api api = ReflectionHelpers.<Map<String, StandInServer.Api>>getField(standIn.server, "apis").get(interfaceName);
        CountDownLatch latch = new CountDownLatch(1);
        standIn.server.register(interfaceName, request -> {
            latch.await();
            return api.handle(request);
        });
        return latch;
    }

    public static Activity open(Intent intent) {
        Activity activity = AppRunner.start(intent);
        StandIn.settle();
        return activity;
    }

    /** Fills the form (personal when dutyParagraph is null), submits and confirms. */
    public static void submit(Activity form, String invoiceRise, String dutyParagraph, String email) {
        click(form.findViewById(dutyParagraph == null ? R.id.rb_myself : R.id.rb_invoiceRise));
        ((EditText) form.findViewById(R.id.et_invoiceRise)).setText(invoiceRise);
        ((EditText) form.findViewById(R.id.et_dutyParagraph)).setText(dutyParagraph);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        click(form.findViewById(R.id.btn_askbill));
        click(popup(R.id.ok_btn));
    }

    /** Asks the stand-in for an invoice on the bills, as the form does (type 1 personal, 2 company). */
    public static void order(StandIn standIn, int type, String invoiceRise, String dutyParagraph, Invoices.Bill... bills) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("token", App.getInstance().getToken());
        request.addProperty("invoiceRiseTypeEnum", type);
        request.addProperty("invoiceRise", invoiceRise);
        request.addProperty("dutyParagraph", dutyParagraph);
        request.addProperty("email", "a@b.cn");
        JsonArray ids = new JsonArray();
        for (Invoices.Bill bill : bills) {
            ids.add(bill.billId);
        }
        request.add("billIds", ids);
        new OkHttpClient().newCall(new Request.Builder().url(standIn.server.baseUrl() + "orderInvoice")
                .post(RequestBody.create(MediaType.parse("application/json"), request.toString())).build()).execute().close();
    }
}
