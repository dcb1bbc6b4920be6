/*
 * Binds SiteTwoFragment's views through ButterKnife: the constructor resolves each required id
 * under source, assigns the typed views to the fragment's fields, and hooks seven clickable views
 * to the fragment's one onClick through debouncing listeners. Views that receive a listener are
 * also kept in fields here, because unbind needs them to remove the listeners. Construction
 * happens on the UI thread before any unbind. unbind then works only once and clears the fragment
 * fields, the listeners and the stored views, in that order.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.youth.banner.Banner;

public class SiteTwoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  private SiteTwoFragment target;

  /**
   * Per-listener view handles. btn_back and btn_site_fix_error are bound for clicks only, so these
   * fields are the only references to them.
   */
  private View btnSiteCollectionView;

  private View tvDistanceView;

  private View rlScanView;

  private View rlReservationView;

  private View rlKfView;

  private View btnBackView;

  private View btnSiteFixErrorView;

  @UiThread
  public SiteTwoFragment_ViewBinding(final SiteTwoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id under source, or a view of a different class, makes this throw with the quoted
    // field description in the message. A layout change therefore surfaces at bind time rather
    // than as a later null.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    // The view is looked up once untyped and then cast for the field, so the listener and the
    // field share the same view instance.
    view = Utils.findRequiredView(source, R.id.btn_site_collection, "field 'mBtnSiteCollection' and method 'onClick'");
    target.mBtnSiteCollection = Utils.castView(view, R.id.btn_site_collection, "field 'mBtnSiteCollection'", Button.class);
    btnSiteCollectionView = view;
    // Debouncing suppresses a click that arrives before clicks are re-enabled on the main thread.
    // All seven handlers call target.onClick(v), so the fragment dispatches on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Banner is a library widget, checked against its class the same way as the platform views.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_site_names = Utils.findRequiredViewAsType(source, R.id.tv_site_names, "field 'tv_site_names'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_fast_number = Utils.findRequiredViewAsType(source, R.id.tv_fast_number, "field 'tv_fast_number'", TextView.class);
    target.piletotalcount = Utils.findRequiredViewAsType(source, R.id.piletotalcount, "field 'piletotalcount'", TextView.class);
    target.totalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'totalcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onClick'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Reservation, "field 'rl_Reservation' and method 'onClick'");
    target.rl_Reservation = Utils.castView(view, R.id.rl_Reservation, "field 'rl_Reservation'", RelativeLayout.class);
    rlReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_reservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
    // Clicks only: the fragment has no field for the back button, so just the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_site_fix_error, "method 'onClick'");
    btnSiteFixErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    SiteTwoFragment target = this.target;
    // Thrown on a second call, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to its old view hierarchy.
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.iv = null;
    target.tv_site_name = null;
    target.mBtnSiteCollection = null;
    target.mBanner = null;
    target.tv_site_names = null;
    target.rating_bar = null;
    target.tv_branch = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_fast_number = null;
    target.piletotalcount = null;
    target.totalcount = null;
    target.rl_scan = null;
    target.rl_Reservation = null;
    target.rl_kf = null;
    target.tv_reservation = null;

    // setOnClickListener(null) removes the anonymous listener, which captures target. Without
    // this, a view outliving this binding would keep the fragment reachable.
    btnSiteCollectionView.setOnClickListener(null);
    btnSiteCollectionView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlReservationView.setOnClickListener(null);
    rlReservationView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSiteFixErrorView.setOnClickListener(null);
    btnSiteFixErrorView = null;
  }
}
