/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each id
 * under the given root and stores most of the views in the fragment's fields. Clicks on nine views
 * go to the fragment's single onClick method. Each clickable view is also kept in a field of this
 * binder so that unbind can later remove its listener. The constructor runs on the UI thread once
 * the layout exists, and unbind may run only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are held here instead of being read back from target, because unbind clears
   * the fragment's fields before detaching listeners, and iv_scan is never stored in the fragment
   * at all.
   */
  private View llHomeClickView;

  private View llServiceClickView;

  private View llCommunityClickView;

  private View llPersonalClickView;

  private View rbHomeClickView;

  private View rbServiceClickView;

  private View rbCommunityClickView;

  private View rbPersonalClickView;

  private View scanClickView;

  /**
   * Every listed id must exist under source; ButterKnife's lookup throws IllegalStateException
   * quoting the description string when one is missing, so a layout without, say, rb_service fails
   * here instead of leaving a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps one plain View reference for both the typed
    // fragment field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onClick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeClickView = view;
    // Every listener delegates to the same onClick, so the fragment has to tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    llServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'll_community' and method 'onClick'");
    target.ll_community = Utils.castView(view, R.id.ll_community, "field 'll_community'", LinearLayout.class);
    llCommunityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'll_personal' and method 'onClick'");
    target.ll_personal = Utils.castView(view, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    llPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The pager and radio group get no listener, so they are fetched directly by type and have no
    // click-view field to clear.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    rbHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_service, "field 'rb_service' and method 'onClick'");
    target.rb_service = Utils.castView(view, R.id.rb_service, "field 'rb_service'", RadioButton.class);
    rbServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_community, "field 'rb_community' and method 'onClick'");
    target.rb_community = Utils.castView(view, R.id.rb_community, "field 'rb_community'", RadioButton.class);
    rbCommunityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rb_personal' and method 'onClick'");
    target.rb_personal = Utils.castView(view, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    rbPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The scan icon is bound for clicks only; its sole reference is scanClickView.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field first, so a repeated call throws instead of
   * clearing twice. It then nulls the fragment's view fields and finally detaches each stored
   * listener, so that no view keeps an anonymous listener that refers to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home = null;
    target.ll_service = null;
    target.ll_community = null;
    target.ll_personal = null;
    target.mViewPager = null;
    target.radioGroup = null;
    target.rb_home = null;
    target.rb_service = null;
    target.rb_community = null;
    target.rb_personal = null;

    llHomeClickView.setOnClickListener(null);
    llHomeClickView = null;
    llServiceClickView.setOnClickListener(null);
    llServiceClickView = null;
    llCommunityClickView.setOnClickListener(null);
    llCommunityClickView = null;
    llPersonalClickView.setOnClickListener(null);
    llPersonalClickView = null;
    rbHomeClickView.setOnClickListener(null);
    rbHomeClickView = null;
    rbServiceClickView.setOnClickListener(null);
    rbServiceClickView = null;
    rbCommunityClickView.setOnClickListener(null);
    rbCommunityClickView = null;
    rbPersonalClickView.setOnClickListener(null);
    rbPersonalClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
  }
}
