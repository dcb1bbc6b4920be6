/*
 * Connects each bound field of ReceiptDetailsFragment to its view in the inflated layout, and
 * sends clicks on see_more and ll_invoice_ck to the fragment's onClick. The constructor does every
 * lookup at once, so the layout must contain every id listed or binding fails. unbind reverses
 * that work: it nulls the fragment's fields and removes both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReceiptDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and that null value is also the check that stops a second unbind.
   */
  private ReceiptDetailsFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View seeMoreView;
  private View llInvoiceCkView;

  @UiThread
  public ReceiptDetailsFragment_ViewBinding(final ReceiptDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing or the view is
    // of another class.
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mViewEmpty'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.slConsumptionDetails = Utils.findRequiredViewAsType(source, R.id.sl_consumption_details, "field 'slConsumptionDetails'", ScrollListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoiceRise, "field 'etInvoiceRise'", TextView.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'etDutyParagraph'", TextView.class);
    target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", TextView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.qqqq, "field 'scrollContent'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.downTime = Utils.findRequiredViewAsType(source, R.id.downTime, "field 'downTime'", TextView.class);
    target.etInvoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.et_invoiceItemEnum, "field 'etInvoiceItemEnum'", TextView.class);
    target.applicationTime = Utils.findRequiredViewAsType(source, R.id.applicationTime, "field 'applicationTime'", TextView.class);
    target.invoiceStatusEnum = Utils.findRequiredViewAsType(source, R.id.invoiceStatusEnum, "field 'invoiceStatusEnum'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    View view;
    // The view is first looked up untyped because it both fills a field and receives a listener;
    // castView then checks its class.
    view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onClick'");
    target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", RelativeLayout.class);
    seeMoreView = view;
    // The debouncing listener drops further clicks that come before the first one has been
    // handled, so a fast double tap opens one list fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Headertype = Utils.findRequiredViewAsType(source, R.id.tv_Headertype, "field 'tv_Headertype'", TextView.class);
    // Same pattern as see_more: the reissue row gets a field and a click listener, so one tap
    // sends one reissue request.
    view = Utils.findRequiredView(source, R.id.ll_invoice_ck, "field 'll_invoice_ck' and method 'onClick'");
    target.ll_invoice_ck = Utils.castView(view, R.id.ll_invoice_ck, "field 'll_invoice_ck'", LinearLayout.class);
    llInvoiceCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_invoice_sq = Utils.findRequiredViewAsType(source, R.id.ll_invoice_sq, "field 'll_invoice_sq'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailsFragment target = this.target;
    // Guards against releasing twice; the bindings can be cleared only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so any later access through these fields throws a
    // NullPointerException.
    target.mViewEmpty = null;
    target.titleBar = null;
    target.slConsumptionDetails = null;
    target.scrollView = null;
    target.etEmail = null;
    target.etInvoiceRise = null;
    target.etDutyParagraph = null;
    target.enterpriseLayout = null;
    target.tvInvoiceMoney = null;
    target.imageRight = null;
    target.scrollContent = null;
    target.image = null;
    target.prompt = null;
    target.llEmpty = null;
    target.downTime = null;
    target.etInvoiceItemEnum = null;
    target.applicationTime = null;
    target.invoiceStatusEnum = null;
    target.msg = null;
    target.seeMore = null;
    target.tv_Headertype = null;
    target.ll_invoice_ck = null;
    target.ll_invoice_sq = null;
    target.iv = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    llInvoiceCkView.setOnClickListener(null);
    llInvoiceCkView = null;
  }
}
