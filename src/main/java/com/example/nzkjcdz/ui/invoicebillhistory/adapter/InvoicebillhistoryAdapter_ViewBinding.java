package com.example.nzkjcdz.ui.invoicebillhistory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

/**
 * Binds InvoicebillhistoryAdapter's row fields to the views of an invoice row.
 */
public class InvoicebillhistoryAdapter_ViewBinding implements Unbinder {
  private InvoicebillhistoryAdapter target;

  @UiThread
  public InvoicebillhistoryAdapter_ViewBinding(InvoicebillhistoryAdapter target, View source) {
    this.target = target;

    target.applicationTime = Utils.findRequiredViewAsType(source, R.id.applicationTime, "field 'applicationTime'", TextView.class);
    target.invoiceStatusEnum = Utils.findRequiredViewAsType(source, R.id.invoiceStatusEnum, "field 'invoiceStatusEnum'", TextView.class);
    target.invoiceRise = Utils.findRequiredViewAsType(source, R.id.invoiceRise, "field 'invoiceRise'", TextView.class);
    target.invoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.invoiceItemEnum, "field 'invoiceItemEnum'", TextView.class);
    target.actualBalance = Utils.findRequiredViewAsType(source, R.id.actualBalance, "field 'actualBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicebillhistoryAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applicationTime = null;
    target.invoiceStatusEnum = null;
    target.invoiceRise = null;
    target.invoiceItemEnum = null;
    target.actualBalance = null;
  }
}
