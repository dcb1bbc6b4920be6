/*
 * Fills FeedbackrecordFragment's view fields from a source view and forwards clicks on the send
 * row to the fragment's onClick. The constructor must run before the fragment touches those
 * fields; unbind then clears them and detaches the listener, and a second unbind throws.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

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

public class FeedbackrecordFragment_ViewBinding implements Unbinder {
  private FeedbackrecordFragment target;

  /**
   * Kept so unbind can remove the click listener after the ll_send field itself has been nulled.
   */
  private View view2131690046;

  @UiThread
  public FeedbackrecordFragment_ViewBinding(final FeedbackrecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.lv_feedbackcord = Utils.findRequiredViewAsType(source, R.id.lv_feedbackcord, "field 'lv_feedbackcord'", ListView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'onClick'");
    target.ll_send = Utils.castView(view, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    view2131690046 = view;
    // The debouncing listener drops a rapid repeat click before forwarding, so one tap sends one
    // reply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackrecordFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails fast instead of clearing a
    // detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_content = null;
    target.rl = null;
    target.iv_select = null;
    target.lv_feedbackcord = null;
    target.rl_main = null;
    target.ll_send = null;

    view2131690046.setOnClickListener(null);
    view2131690046 = null;
  }
}
