/*
 * Fills ChoosephotoFragment's two view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and expected type and fails if either is absent or of
 * another type; unbind nulls both fields.
 */
package com.example.nzkjcdz.ui.feedback.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class ChoosephotoFragment_ViewBinding implements Unbinder {
  private ChoosephotoFragment target;

  @UiThread
  public ChoosephotoFragment_ViewBinding(ChoosephotoFragment target, View source) {
    this.target = target;

    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.btn_limit = Utils.findRequiredViewAsType(source, R.id.btn_limit, "field 'btn_limit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosephotoFragment target = this.target;
    // The binding keeps its target only until the first unbind, so a second call finds null and
    // throws; each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_image = null;
    target.btn_limit = null;
  }
}
