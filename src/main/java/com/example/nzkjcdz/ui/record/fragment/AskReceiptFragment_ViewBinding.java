/*
 * Connects AskReceiptFragment to its layout. The constructor looks up each view by id, casts it to
 * its field's type and stores it in the fragment. For the nine clickable views it also keeps the
 * view here and attaches a listener that forwards to onViewClicked. unbind reverses this by
 * clearing the fragment's fields and detaching those listeners, and it can run only once. The
 * fragment creates this object through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;

public class AskReceiptFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AskReceiptFragment target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the fragment's
     * fields are cleared.
     */
    private View emptyView;
    private View etInvoiceRiseView;
    private View etDutyParagraphView;
    private View enterpriseLayoutView;
    private View tvInvoiceMoneyView;
    private View etEmailView;
    private View btnAskbillView;
    private View rbMyselfView;
    private View rbInvoiceRiseView;

    @UiThread
    public AskReceiptFragment_ViewBinding(final AskReceiptFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this text, when the layout has no
        // view with this id; castView throws likewise if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.empty, "field 'mViewEmpty' and method 'onViewClicked'");
        target.mViewEmpty = Utils.castView(view, R.id.empty, "field 'mViewEmpty'", LinearLayout.class);
        emptyView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier one is still
        // pending on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers need no kept reference, so they are found and cast in one
        // call.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.slConsumptionDetails = Utils.findRequiredViewAsType(source, R.id.sl_consumption_details, "field 'slConsumptionDetails'", ScrollListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.et_invoiceRise, "field 'etInvoiceRise' and method 'onViewClicked'");
        target.etInvoiceRise = Utils.castView(view, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
        etInvoiceRiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_dutyParagraph, "field 'etDutyParagraph' and method 'onViewClicked'");
        target.etDutyParagraph = Utils.castView(view, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
        etDutyParagraphView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout' and method 'onViewClicked'");
        target.enterpriseLayout = Utils.castView(view, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
        enterpriseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney' and method 'onViewClicked'");
        target.tvInvoiceMoney = Utils.castView(view, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
        tvInvoiceMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
        target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
        etEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.qqqq, "field 'scrollContent'", LinearLayout.class);
        // StartorderInvoice replaces this button's listener with null after a valid submit; unbind
        // still calls setOnClickListener(null) on it.
        view = Utils.findRequiredView(source, R.id.btn_askbill, "field 'btnAskbill' and method 'onViewClicked'");
        target.btnAskbill = Utils.castView(view, R.id.btn_askbill, "field 'btnAskbill'", Button.class);
        btnAskbillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onViewClicked'");
        target.rbMyself = Utils.castView(view, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
        rbMyselfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_invoiceRise, "field 'rbInvoiceRise' and method 'onViewClicked'");
        target.rbInvoiceRise = Utils.castView(view, R.id.rb_invoiceRise, "field 'rbInvoiceRise'", RadioButton.class);
        rbInvoiceRiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last lookup; every view above must exist in fragment_ask_receipt, or the
        // constructor throws before finishing.
        target.invoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.invoiceItemEnum, "field 'invoiceItemEnum'", TextView.class);
    }

    /**
     * Must be called once, on the UI thread, after the constructor has completed; a second call
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        AskReceiptFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above rejects any later call.
        this.target = null;

        // After this, code that touches these views gets a NullPointerException, which showEmpty
        // catches.
        target.mViewEmpty = null;
        target.titleBar = null;
        target.slConsumptionDetails = null;
        target.scrollView = null;
        target.etInvoiceRise = null;
        target.etDutyParagraph = null;
        target.enterpriseLayout = null;
        target.tvInvoiceMoney = null;
        target.etEmail = null;
        target.scrollContent = null;
        target.btnAskbill = null;
        target.image = null;
        target.prompt = null;
        target.llEmpty = null;
        target.rbMyself = null;
        target.rbInvoiceRise = null;
        target.invoiceItemEnum = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;
        etInvoiceRiseView.setOnClickListener(null);
        etInvoiceRiseView = null;
        etDutyParagraphView.setOnClickListener(null);
        etDutyParagraphView = null;
        enterpriseLayoutView.setOnClickListener(null);
        enterpriseLayoutView = null;
        tvInvoiceMoneyView.setOnClickListener(null);
        tvInvoiceMoneyView = null;
        etEmailView.setOnClickListener(null);
        etEmailView = null;
        btnAskbillView.setOnClickListener(null);
        btnAskbillView = null;
        rbMyselfView.setOnClickListener(null);
        rbMyselfView = null;
        rbInvoiceRiseView.setOnClickListener(null);
        rbInvoiceRiseView = null;
    }
}
