/*
 * Wires the views of the fragment's layout into PileBuildingFragment's fields and routes clicks on
 * three views to its onClick, then undoes this in unbind. The constructor looks up each view by id
 * inside source, stores it on the target, and keeps the three clickable views so their listeners
 * can be detached later. unbind may run only once per instance; after it, target and the stored
 * views are null.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PileBuildingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private PileBuildingFragment target;

  /**
   * Keeps the ll_wall_hanging view so unbind can remove its click listener.
   */
  private View view2131296732;

  /**
   * Keeps the ll_vertical_column view for the same reason.
   */
  private View view2131296958;

  /**
   * Keeps the bt_confirm view for the same reason.
   */
  private View view2131296337;

  @UiThread
  public PileBuildingFragment_ViewBinding(final PileBuildingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted string names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_owner = Utils.findRequiredViewAsType(source, R.id.rb_owner, "field 'rb_owner'", RadioButton.class);
    target.rb_tenant = Utils.findRequiredViewAsType(source, R.id.rb_tenant, "field 'rb_tenant'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", MaterialEditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", MaterialEditText.class);
    target.iv_vertical_column = Utils.findRequiredViewAsType(source, R.id.iv_vertical_column, "field 'iv_vertical_column'", ImageView.class);
    target.iv_wall_hanging = Utils.findRequiredViewAsType(source, R.id.iv_wall_hanging, "field 'iv_wall_hanging'", ImageView.class);
    // The field photoLayout is bound to the view whose id is add_photos, so the names differ here.
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'photoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wall_hanging, "method 'onClick'");
    view2131296732 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one onClick, so the fragment must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vertical_column, "method 'onClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131296337 = view;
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
    PileBuildingFragment target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rg = null;
    target.rb_owner = null;
    target.rb_tenant = null;
    target.rb_other = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_number = null;
    target.tv_address = null;
    target.iv_vertical_column = null;
    target.iv_wall_hanging = null;
    target.photoLayout = null;

    // Clearing each listener drops the anonymous listener that captured the fragment.
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
