/*
 * Looks up views in an inflated layout, stores them into fields of a BespeakDetailsFragment, and
 * forwards clicks on five of them to the fragment's single onClick method. The constructor does
 * all the binding at once. unbind must then be called once, which clears the fragment's view
 * fields and detaches each click listener so that neither side keeps referencing the other.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class BespeakDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private BespeakDetailsFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the other four click-view
   * fields serve the same role.
   */
  private View cancelClickView;
  private View navClickView;
  private View siteClickView;
  private View renewClickView;
  private View chargeClickView;

  /**
   * Each findRequiredView call throws if the id is missing from source, so a layout lacking any of
   * these ids fails here instead of leaving a field null.
   */
  @UiThread
  public BespeakDetailsFragment_ViewBinding(final BespeakDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // The view is found once as a plain View so the same reference can be both cast into the field
    // and given the listener. The message string names the field and method for the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    // castView throws if the found view is not a Button, so a type change in the layout shows up
    // here.
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    cancelClickView = view;
    // The debouncing listener ignores further clicks until its queued re-enable runs on the main
    // thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click views share this target method, which must tell them apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_list_nav, "field 'tv_item_list_nav' and method 'onClick'");
    target.tv_item_list_nav = Utils.castView(view, R.id.tv_item_list_nav, "field 'tv_item_list_nav'", TextView.class);
    navClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_detail, "field 'll_site_detail' and method 'onClick'");
    target.ll_site_detail = Utils.castView(view, R.id.ll_site_detail, "field 'll_site_detail'", LinearLayout.class);
    siteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and keeps no separate reference.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_renew, "field 'bt_renew' and method 'onClick'");
    target.bt_renew = Utils.castView(view, R.id.bt_renew, "field 'bt_renew'", Button.class);
    renewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_AppointStatusEnum = Utils.findRequiredViewAsType(source, R.id.tv_AppointStatusEnum, "field 'tv_AppointStatusEnum'", TextView.class);
    target.tv_yycw = Utils.findRequiredViewAsType(source, R.id.tv_yycw, "field 'tv_yycw'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_ddzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tv_ddzt'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_appintment = Utils.findRequiredViewAsType(source, R.id.ll_appintment, "field 'll_appintment'", LinearLayout.class);
    target.tv_blsj = Utils.findRequiredViewAsType(source, R.id.tv_blsj, "field 'tv_blsj'", TextView.class);
    target.tv_Ruless = Utils.findRequiredViewAsType(source, R.id.tv_Ruless, "field 'tv_Ruless'", TextView.class);
    target.tv_Traveltime = Utils.findRequiredViewAsType(source, R.id.tv_Traveltime, "field 'tv_Traveltime'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'bt_charge' and method 'onClick'");
    target.bt_charge = Utils.castView(view, R.id.bt_charge, "field 'bt_charge'", Button.class);
    chargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    target.tv_ylbalance = Utils.findRequiredViewAsType(source, R.id.tv_ylbalance, "field 'tv_ylbalance'", TextView.class);
    target.tv_xybalance = Utils.findRequiredViewAsType(source, R.id.tv_xybalance, "field 'tv_xybalance'", TextView.class);
    target.tv_fwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tv_fwf'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BespeakDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    // After this, any access through these fields sees null instead of a view from the torn-down
    // layout.
    target.titleBar = null;
    target.bt_cancel = null;
    target.tv_item_list_nav = null;
    target.ll_site_detail = null;
    target.tv_time = null;
    target.bt_renew = null;
    target.tv_order_number = null;
    target.tv_AppointStatusEnum = null;
    target.tv_yycw = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_ddzt = null;
    target.ll_time = null;
    target.ll_appintment = null;
    target.tv_blsj = null;
    target.tv_Ruless = null;
    target.tv_Traveltime = null;
    target.tv_distance = null;
    target.bt_charge = null;
    target.tv_show = null;
    target.rl_show = null;
    target.tv_ylbalance = null;
    target.tv_xybalance = null;
    target.tv_fwf = null;

    // Each listener captures the fragment, so removing it breaks that link. The field is nulled
    // only afterward, because the call needs it.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    navClickView.setOnClickListener(null);
    navClickView = null;
    siteClickView.setOnClickListener(null);
    siteClickView = null;
    renewClickView.setOnClickListener(null);
    renewClickView = null;
    chargeClickView.setOnClickListener(null);
    chargeClickView = null;
  }
}
