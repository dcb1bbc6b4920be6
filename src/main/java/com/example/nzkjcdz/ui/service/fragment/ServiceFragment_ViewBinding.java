/*
 * Connects ServiceFragment to its inflated layout. The constructor looks up the title bar, list
 * and radio group by ID into the fragment's fields, and routes clicks on the three section buttons
 * to ServiceFragment.onClick. Each lookup is required, so a missing or wrongly typed view fails at
 * bind time, and the quoted field or method name appears in the message. References to the three
 * buttons are kept only so that unbind can detach their listeners; unbind then clears every bound
 * field and throws if it runs a second time.
 */
package com.example.nzkjcdz.ui.service.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View view2131690314;

  private View view2131690315;

  private View view2131690316;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'mRgComment'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_vehicle, "method 'onClick'");
    view2131690314 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a fast
    // double tap triggers one scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_insurance, "method 'onClick'");
    view2131690315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_facilitate, "method 'onClick'");
    view2131690316 = view;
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
    ServiceFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mRgComment = null;

    // Removing each listener also drops the fragment reference that the listener captured.
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690315.setOnClickListener(null);
    view2131690315 = null;
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
  }
}
