/*
 * Binds a HomePageFragmentTest to the views of its layout. The constructor finds each id under the
 * source root, assigns typed views to the fragment's fields, and sends clicks on thirteen views to
 * the fragment's one onClick method. Five ids, iv_notice and ll_1 through ll_4, are bound for
 * clicks only, so their references live solely in this binder. unbind reverses the work: it nulls
 * the fragment's fields, then detaches and forgets every listener, and it may run only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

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
import com.example.nzkjcdz.ui.home.util.MyScrollView;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragmentTest_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind nulls it, and a null here makes any later unbind call throw
   * IllegalStateException.
   */
  private HomePageFragmentTest target;

  /**
   * Each clickable view is kept in its own field because unbind clears the fragment's fields
   * before removing listeners, and five of these views have no fragment field at all.
   */
  private View btCityClickView;

  private View tvListKeyClickView;

  private View rlChargingClickView;

  private View rlRechargeClickView;

  private View rlServiceClickView;

  private View rlCollectClickView;

  private View rlOrderClickView;

  private View rlSubscribeClickView;

  private View ivNoticeClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  /**
   * Must be called on the UI thread with a source view whose hierarchy contains every id below.
   * The first id that is missing stops binding with IllegalStateException, leaving any later
   * fields unassigned.
   */
  @UiThread
  public HomePageFragmentTest_ViewBinding(final HomePageFragmentTest target, View source) {
    this.target = target;

    View view;
    // The fragment field is declared as a plain View, so the lookup needs no cast or type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_ss = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
    // The view at refreshLayout must implement the RefreshLayout interface. The typed lookup
    // throws IllegalStateException when the cast fails, so a wrong view class shows up at bind
    // time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", Button.class);
    btCityClickView = view;
    // Each listener forwards the clicked view itself, so onClick must branch on its id; bt_city,
    // tv_list_key and the six rl_ views all share this one entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The banner, grid, scroll view and read label get no listener, so they are fetched by type
    // only and unbind needs nothing beyond nulling their fields.
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'tv_list_key' and method 'onClick'");
    target.tv_list_key = Utils.castView(view, R.id.tv_list_key, "field 'tv_list_key'", TextView.class);
    tvListKeyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
    target.view_read = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'view_read'", TextView.class);
    // The rl_ layouts are both stored in the fragment and made clickable, which is why each one
    // also gets a click-view field here.
    view = Utils.findRequiredView(source, R.id.rl_charging, "field 'rl_charging' and method 'onClick'");
    target.rl_charging = Utils.castView(view, R.id.rl_charging, "field 'rl_charging'", RelativeLayout.class);
    rlChargingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'onClick'");
    target.rl_recharge = Utils.castView(view, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
    rlRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'onClick'");
    target.rl_service = Utils.castView(view, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    rlServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = Utils.castView(view, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    rlCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    rlOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onClick'");
    target.rl_subscribe = Utils.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'", RelativeLayout.class);
    rlSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_sss is a plain field lookup placed between the click bindings; the order of lookups only
    // decides which missing id is reported first.
    target.ll_sss = Utils.findRequiredViewAsType(source, R.id.ll_sss, "field 'll_sss'", LinearLayout.class);
    // iv_notice and the four ll_ items that follow are bound for clicks only; the description
    // names just the method, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled before any other work. A repeated call
   * therefore fails fast with IllegalStateException, while this call can still clear the fragment
   * through the local.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy. Code in the
    // fragment that runs after unbind will see null here.
    target.view = null;
    target.ll_ss = null;
    target.mRefreshLayout = null;
    target.bt_city = null;
    target.bannerNotice = null;
    target.tv_list_key = null;
    target.gv_advertisement = null;
    target.scroll_view = null;
    target.view_read = null;
    target.rl_charging = null;
    target.rl_recharge = null;
    target.rl_service = null;
    target.rl_collect = null;
    target.rl_order = null;
    target.rl_subscribe = null;
    target.ll_sss = null;

    // Removing each listener, then dropping this binder's reference, leaves no view holding an
    // anonymous listener that points back at the fragment. That includes the five views that never
    // had a fragment field.
    btCityClickView.setOnClickListener(null);
    btCityClickView = null;
    tvListKeyClickView.setOnClickListener(null);
    tvListKeyClickView = null;
    rlChargingClickView.setOnClickListener(null);
    rlChargingClickView = null;
    rlRechargeClickView.setOnClickListener(null);
    rlRechargeClickView = null;
    rlServiceClickView.setOnClickListener(null);
    rlServiceClickView = null;
    rlCollectClickView.setOnClickListener(null);
    rlCollectClickView = null;
    rlOrderClickView.setOnClickListener(null);
    rlOrderClickView = null;
    rlSubscribeClickView.setOnClickListener(null);
    rlSubscribeClickView = null;
    ivNoticeClickView.setOnClickListener(null);
    ivNoticeClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
  }
}
