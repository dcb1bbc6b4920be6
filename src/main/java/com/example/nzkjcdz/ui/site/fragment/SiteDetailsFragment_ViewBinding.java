/*
 * Wires the views of a site-details fragment layout into that fragment's fields and routes their
 * clicks to it, then undoes all of that on request. The constructor looks up each view by resource
 * id inside the given root view and stores it on the fragment. Nine clickable views also get a
 * click listener that forwards to the fragment's single onClick. References to those nine views
 * are kept here so that unbind can detach the listeners and null every field it set. unbind may
 * run only once per instance.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.youth.banner.Banner;

/**
 * One instance belongs to one fragment and one inflated view hierarchy; a new view hierarchy needs
 * a new instance.
 */
public class SiteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only sign that unbind has
   * already run.
   */
  private SiteDetailsFragment target;

  /**
   * The nine View fields below are held only so unbind can remove their click listeners. Three of
   * them (btn_nav, rl_frequency, ll_details_price) have no matching field on the fragment, so
   * these are their only references.
   */
  private View rlCollectionView;

  private View rlSiteFixErrorView;

  private View rlKfView;

  private View rlScanView;

  private View rlParkinglockView;

  private View rlReservationView;

  private View btnNavView;

  private View rlFrequencyView;

  private View llDetailsPriceView;

  @UiThread
  public SiteDetailsFragment_ViewBinding(final SiteDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
    target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tv_subsidy'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_text_discount = Utils.findRequiredViewAsType(source, R.id.tv_text_discount, "field 'tv_text_discount'", TextView.class);
    target.tv_vending_machine = Utils.findRequiredViewAsType(source, R.id.tv_vending_machine, "field 'tv_vending_machine'", TextView.class);
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
    target.tv_fast_number = Utils.findRequiredViewAsType(source, R.id.tv_fast_number, "field 'tv_fast_number'", TextView.class);
    target.piletotalcount = Utils.findRequiredViewAsType(source, R.id.piletotalcount, "field 'piletotalcount'", TextView.class);
    target.totalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'totalcount'", TextView.class);
    target.tv_distance_two = Utils.findRequiredViewAsType(source, R.id.tv_distance_two, "field 'tv_distance_two'", TextView.class);
    // For views that are both a field and a click target, the view is found once as a plain View
    // and cast afterwards, so the same instance gets the field, the listener and the kept
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rl_collection' and method 'onClick'");
    target.rl_collection = Utils.castView(view, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
    rlCollectionView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. This also applies to clicks on other debounced views, so a fast second tap on
    // any of these nine views can be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same fragment method and passes the clicked view, so the
        // fragment has to tell the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    // iv_collection sits between rl_collection and rl_site_fix_error but only gets a field. The
    // lookup order affects nothing except which missing view is reported first.
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_site_fix_error, "field 'rl_site_fix_error' and method 'onClick'");
    target.rl_site_fix_error = Utils.castView(view, R.id.rl_site_fix_error, "field 'rl_site_fix_error'", RelativeLayout.class);
    rlSiteFixErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onClick'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Parkinglock, "field 'rl_Parkinglock' and method 'onClick'");
    target.rl_Parkinglock = Utils.castView(view, R.id.rl_Parkinglock, "field 'rl_Parkinglock'", RelativeLayout.class);
    rlParkinglockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Reservation, "field 'rl_Reservation' and method 'onClick'");
    target.rl_Reservation = Utils.castView(view, R.id.rl_Reservation, "field 'rl_Reservation'", RelativeLayout.class);
    rlReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are bound only for clicks. A description of just "method 'onClick'"
    // means the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_frequency, "method 'onClick'");
    rlFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_price, "method 'onClick'");
    llDetailsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call the super method. A second call, or a call after the
   * target is gone, throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be nulled before the cleanup below.
    // An exception in the middle of the cleanup still leaves this instance marked as unbound.
    SiteDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to the old view hierarchy after it is
    // torn down. Code in the fragment that reads these fields after unbind will see null.
    target.mBanner = null;
    target.tv_site_name = null;
    target.rating_bar = null;
    target.tv_branch = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_price = null;
    target.tv_electricity = null;
    target.tv_subsidy = null;
    target.tv_servicePrice = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_company = null;
    target.tv_call = null;
    target.tv_time = null;
    target.tv_frequency = null;
    target.ll_discount = null;
    target.tv_text_discount = null;
    target.tv_vending_machine = null;
    target.tv_arrow = null;
    target.tv_fast_number = null;
    target.piletotalcount = null;
    target.totalcount = null;
    target.tv_distance_two = null;
    target.rl_collection = null;
    target.iv_collection = null;
    target.rl_site_fix_error = null;
    target.rl_kf = null;
    target.rl_scan = null;
    target.rl_Parkinglock = null;
    target.rl_Reservation = null;

    // Each anonymous listener captures the fragment. Removing the listeners breaks the
    // view-to-fragment link, and nulling the kept references releases the views from this object
    // as well.
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlSiteFixErrorView.setOnClickListener(null);
    rlSiteFixErrorView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlParkinglockView.setOnClickListener(null);
    rlParkinglockView = null;
    rlReservationView.setOnClickListener(null);
    rlReservationView = null;
    // The three click-only views are cleared the same way. A later change that gives them fields
    // on the fragment would also need matching null assignments above.
    btnNavView.setOnClickListener(null);
    btnNavView = null;
    rlFrequencyView.setOnClickListener(null);
    rlFrequencyView = null;
    llDetailsPriceView.setOnClickListener(null);
    llDetailsPriceView = null;
  }
}
