/*
 * Links a SelectGunFragment to its views: the constructor looks up the recycler, the title bar and
 * the site name by id in source and stores them in the fragment's fields. unbind clears those
 * fields.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SelectGunFragment_ViewBinding implements Unbinder {
  private SelectGunFragment target;

  @UiThread
  public SelectGunFragment_ViewBinding(SelectGunFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, so the layout
    // must contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGunFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleBar = null;
    target.tv_site_name = null;
  }
}
