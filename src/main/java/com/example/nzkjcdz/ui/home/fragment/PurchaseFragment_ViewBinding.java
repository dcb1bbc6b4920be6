/*
 * Connects PurchaseFragment's annotated fields to views in an inflated layout and routes
 * purchase-button clicks to its onClick. The constructor fills the fields and keeps the button in
 * view2131690283 so that unbind can later remove its listener. unbind then nulls every field and
 * can run only once for each binding.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  private View view2131690283;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so the
    // layout must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.met_addressee = Utils.findRequiredViewAsType(source, R.id.met_addressee, "field 'met_addressee'", MaterialEditText.class);
    target.met_phone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'met_phone'", MaterialEditText.class);
    target.met_region = Utils.findRequiredViewAsType(source, R.id.met_region, "field 'met_region'", MaterialEditText.class);
    target.met_detailedAddress = Utils.findRequiredViewAsType(source, R.id.met_detailedAddress, "field 'met_detailedAddress'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    view2131690283 = view;
    // The debouncing listener drops rapid repeat taps and forwards the view to target.onClick,
    // whose switch matches R.id.btn_purchase and calls save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.met_addressee = null;
    target.met_phone = null;
    target.met_region = null;
    target.met_detailedAddress = null;
    target.btn_purchase = null;

    // Removing the listener stops the retained button from calling into a fragment whose fields
    // are now null.
    view2131690283.setOnClickListener(null);
    view2131690283 = null;
  }
}
