/*
 * Binds ScanActivity's views. The constructor looks up eleven required views in the source view
 * (by default the window's decor view) and stores them in the activity's fields. It also wires
 * iv_back, bt_cancel and bt_retry to target.onClick through debouncing listeners. unbind clears
 * those fields and listeners, and may run only once.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131689651;

  private View view2131689734;

  private View view2131689735;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change surfaces as soon as the binding is made.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", LinearLayout.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mCropLayout'", RelativeLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.btn_capture_light, "field 'mIvLight'", Button.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.ll_capture_qh = Utils.findRequiredViewAsType(source, R.id.ll_capture_qh, "field 'll_capture_qh'", LinearLayout.class);
    target.ll_capture_qhs = Utils.findRequiredViewAsType(source, R.id.ll_capture_qhs, "field 'll_capture_qhs'", LinearLayout.class);
    target.rl_scavenging = Utils.findRequiredViewAsType(source, R.id.rl_scavenging, "field 'rl_scavenging'", RelativeLayout.class);
    target.rl_fail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rl_fail'", RelativeLayout.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    // The looked-up view is stored in its field before the listener is set, so unbind can reach it
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689651 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been let through, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onClick'");
    view2131689735 = view;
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
    ScanActivity target = this.target;
    // A second unbind hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.titleBar = null;
    target.surfaceView = null;
    target.mContainer = null;
    target.mCropLayout = null;
    target.mIvLight = null;
    target.rb_home = null;
    target.ll_capture_qh = null;
    target.ll_capture_qhs = null;
    target.rl_scavenging = null;
    target.rl_fail = null;
    target.tv_fail = null;

    // Removing the listeners stops the views from holding the activity through target.onClick.
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
