/*
 * Binds FeedbackrecordActivity's views for ButterKnife. The constructor finds each bound field in
 * the given root, which by default is the window's decor view, and assigns it to the activity. It
 * also routes taps on ll_send to target.onClick. unbind reverses this by clearing the fields and
 * the listener, and it can run only once.
 */
package com.example.nzkjcdz.ui.feedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class FeedbackrecordActivity_ViewBinding implements Unbinder {
  private FeedbackrecordActivity target;

  /**
   * Kept so unbind can still remove the click listener after target.ll_send has been cleared.
   */
  private View llSendView;

  @UiThread
  public FeedbackrecordActivity_ViewBinding(FeedbackrecordActivity target) {
    // Uses the decor view as the root, so it must run after the activity's content view is set;
    // findRequiredViewAsType throws if a view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackrecordActivity_ViewBinding(final FeedbackrecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.lv_feedbackcord = Utils.findRequiredViewAsType(source, R.id.lv_feedbackcord, "field 'lv_feedbackcord'", ListView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'onClick'");
    target.ll_send = Utils.castView(view, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    llSendView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before calling onClick.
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
    FeedbackrecordActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_content = null;
    target.rl = null;
    target.iv_select = null;
    target.lv_feedbackcord = null;
    target.rl_main = null;
    target.ll_send = null;

    llSendView.setOnClickListener(null);
    llSendView = null;
  }
}
