/*
 * Fills UnrealizedActivity's titleBar field with the view whose id is titleBar; the one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when that view is
 * absent or of another type. unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.nzkjcdz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UnrealizedActivity_ViewBinding implements Unbinder {
  private UnrealizedActivity target;

  @UiThread
  public UnrealizedActivity_ViewBinding(UnrealizedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnrealizedActivity_ViewBinding(UnrealizedActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnrealizedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
