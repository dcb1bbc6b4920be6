/*
 * Connects AddCarFragment's annotated fields to views in its inflated layout and routes clicks on
 * six views to its onClick; unbind undoes all of it. Every lookup is a required one, which throws
 * if the id is missing or the view has the wrong type, so a layout that drops one of these ids
 * fails as soon as binding runs. Views that received a listener are kept in fields so unbind can
 * detach them.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already released.
   */
  private AddCarFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131689916;

  private View view2131689920;

  private View view2131689914;

  private View view2131689915;

  private View view2131689919;

  private View view2131689924;

  @UiThread
  public AddCarFragment_ViewBinding(final AddCarFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast, so one instance serves both roles.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.et_car_type, "field 'et_car_type' and method 'onClick'");
    target.et_car_type = Utils.castView(view, R.id.et_car_type, "field 'et_car_type'", MaterialEditText.class);
    view2131689916 = view;
    // DebouncingOnClickListener drops a click that follows too closely on one already dispatched,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_phone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'et_car_phone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_yer, "field 'et_car_yer' and method 'onClick'");
    target.et_car_yer = Utils.castView(view, R.id.et_car_yer, "field 'et_car_yer'", MaterialEditText.class);
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_mileage = Utils.findRequiredViewAsType(source, R.id.et_car_mileage, "field 'et_car_mileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    // ll_car_type, ll_car_yer and btn_saveCar have no field in the fragment; they are looked up
    // only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_yer, "method 'onClick'");
    view2131689919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveCar, "method 'onClick'");
    view2131689924 = view;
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
    AddCarFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after its view is gone. Each stored view
    // then has its listener removed so it no longer points back at the fragment.
    target.titleBar = null;
    target.et_car_type = null;
    target.et_car_phone = null;
    target.et_car_yer = null;
    target.et_car_mileage = null;
    target.iv_delete = null;
    target.iv_car = null;

    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689919.setOnClickListener(null);
    view2131689919 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
  }
}
