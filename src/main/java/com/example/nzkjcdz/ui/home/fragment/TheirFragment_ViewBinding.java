/*
 * Binds TheirFragment's purchase button and title bar from the inflated layout and forwards
 * purchase clicks to its onClick. The button is kept in view2131690283 so that unbind can remove
 * its listener after nulling both fields. unbind may run only once.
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

public class TheirFragment_ViewBinding implements Unbinder {
  private TheirFragment target;

  private View view2131690283;

  @UiThread
  public TheirFragment_ViewBinding(final TheirFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btn_purchase is missing from source or is not a Button, so the layout must contain
    // it.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    view2131690283 = view;
    // Debouncing drops rapid repeat taps, which helps stop a quick double tap from pushing two
    // PurchaseFragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_purchase = null;
    target.titleBar = null;

    view2131690283.setOnClickListener(null);
    view2131690283 = null;
  }
}
