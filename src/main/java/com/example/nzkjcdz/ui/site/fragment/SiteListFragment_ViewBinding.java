/*
 * Wires SiteListFragment to its layout through ButterKnife: the constructor looks up every
 * required view under source, stores most of them in the fragment's fields, and attaches
 * debouncing click listeners that all forward to the fragment's single onClick. The binding keeps
 * its own references to each clicked view so that unbind can later detach those listeners. The
 * constructor must run first and on the UI thread. unbind may then be called once, and it nulls
 * both the fragment fields and the binding's own view references.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SiteListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, which treats a
   * null value as proof that unbind already ran.
   */
  private SiteListFragment target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener. Four of
   * them (ll_site_comment, rb_screen, ll_site_region, rb_region) have no matching fragment field,
   * so this binding holds the only reference to them.
   */
  private View tvListKeyView;

  private View btnCityView;

  private View rbSortView;

  private View llSiteStakeView;

  private View rbHomeView;

  private View llSiteCommentView;

  private View rbScreenView;

  private View llSiteRegionView;

  private View rbRegionView;

  @UiThread
  public SiteListFragment_ViewBinding(final SiteListFragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field and a click listener, since those
    // are looked up once and then cast.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class, and the quoted description names the field in that error message.
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mViewEmpty'", RelativeLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener. The description names both uses for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'mTvListKey' and method 'onClick'");
    target.mTvListKey = Utils.castView(view, R.id.tv_list_key, "field 'mTvListKey'", TextView.class);
    tvListKeyView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicking, so a double tap reaches onClick once. Every listener here forwards to
    // the same target.onClick, which must tell views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnListClear = Utils.findRequiredViewAsType(source, R.id.btn_list_clear, "field 'mBtnListClear'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    // RefreshLayout is an interface from the SmartRefresh library, so the cast checks that the
    // view implements it rather than that it is a concrete widget class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", Button.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'mRgComment'", RadioGroup.class);
    target.iv_amap = Utils.findRequiredViewAsType(source, R.id.iv_amap, "field 'iv_amap'", ImageView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rb_sort' and method 'onClick'");
    target.rb_sort = Utils.castView(view, R.id.rb_sort, "field 'rb_sort'", RadioButton.class);
    rbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_site_stake, "field 'll_site_stake' and method 'onClick'");
    target.ll_site_stake = Utils.castView(view, R.id.ll_site_stake, "field 'll_site_stake'", LinearLayout.class);
    llSiteStakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    rbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_havefree = Utils.findRequiredViewAsType(source, R.id.cb_havefree, "field 'cb_havefree'", CheckBox.class);
    target.cb_appointment = Utils.findRequiredViewAsType(source, R.id.cb_appointment, "field 'cb_appointment'", CheckBox.class);
    target.cb_open_all_day = Utils.findRequiredViewAsType(source, R.id.cb_open_all_day, "field 'cb_open_all_day'", CheckBox.class);
    target.cb_times = Utils.findRequiredViewAsType(source, R.id.cb_times, "field 'cb_times'", CheckBox.class);
    target.cb_parkings = Utils.findRequiredViewAsType(source, R.id.cb_parkings, "field 'cb_parkings'", CheckBox.class);
    // Method-only binding: the fragment gets no field for this view, only its clicks.
    view = Utils.findRequiredView(source, R.id.ll_site_comment, "method 'onClick'");
    llSiteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_screen, "method 'onClick'");
    rbScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_region, "method 'onClick'");
    llSiteRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_region, "method 'onClick'");
    rbRegionView = view;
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
    SiteListFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so this binding stops referencing the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound view tree so those views are
    // no longer reachable through it.
    target.mViewEmpty = null;
    target.mTvListKey = null;
    target.mBtnListClear = null;
    target.mRecyclerView = null;
    target.ll_list = null;
    target.ll_fragment = null;
    target.mRefreshLayout = null;
    target.bt_city = null;
    target.mRgComment = null;
    target.iv_amap = null;
    target.tv_xian = null;
    target.rb_sort = null;
    target.tv_prompt = null;
    target.ll_site_stake = null;
    target.rb_home = null;
    target.cb_havefree = null;
    target.cb_appointment = null;
    target.cb_open_all_day = null;
    target.cb_times = null;
    target.cb_parkings = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable. The stored view is then nulled as well.
    tvListKeyView.setOnClickListener(null);
    tvListKeyView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    rbSortView.setOnClickListener(null);
    rbSortView = null;
    llSiteStakeView.setOnClickListener(null);
    llSiteStakeView = null;
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    llSiteCommentView.setOnClickListener(null);
    llSiteCommentView = null;
    rbScreenView.setOnClickListener(null);
    rbScreenView = null;
    llSiteRegionView.setOnClickListener(null);
    llSiteRegionView = null;
    rbRegionView.setOnClickListener(null);
    rbRegionView = null;
  }
}
