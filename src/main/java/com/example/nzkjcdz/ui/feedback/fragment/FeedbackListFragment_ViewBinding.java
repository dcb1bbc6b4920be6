/*
 * Connects FeedbackListFragment's three view fields and its back-arrow click to an inflated
 * layout, and undoes both in unbind. The constructor resolves each view by id and throws if one is
 * missing or of the wrong type. Back-arrow clicks pass through DebouncingOnClickListener to the
 * fragment's onClick. After unbind the fragment's view fields are null, which is why its network
 * callbacks check mRefreshLayout before using it.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.feedback.util.SlideListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  /**
   * Holds the iv_back view so unbind can detach the listener set on it in the constructor.
   */
  private View view2131689695;

  @UiThread
  public FeedbackListFragment_ViewBinding(final FeedbackListFragment target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SlideListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689695 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one, so rapid taps call onClick once.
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
    FeedbackListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mRefreshLayout = null;
    target.titleBar = null;

    // Removing the listener keeps the back-arrow view from still referencing the fragment through
    // the anonymous click handler.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
  }
}
