/*
 * The constructor fills the fragment's three view fields from source by id, throwing if a view is
 * missing or of another type; unbind sets them back to null, which the fragment's reply callbacks
 * check for, and drops target.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * Binds CarTypeFrament's title bar and its two lists.
 */
public class CarTypeFrament_ViewBinding implements Unbinder {
  private CarTypeFrament target;

  @UiThread
  public CarTypeFrament_ViewBinding(CarTypeFrament target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.lv_brand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'lv_brand'", ListView.class);
    target.lv_type = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeFrament target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_brand = null;
    target.lv_type = null;
  }
}
