/*
 * Fills RegisterFragment's seven view fields from the inflated layout and sends clicks on three of
 * them to its onClick. The code button, agreement link and register button are each kept in a view
 * field so that unbind can remove their listeners after nulling the fields. The title bar, the two
 * text fields and the checkbox are bound without listeners. unbind can run once; a second call
 * throws.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131690297;

  private View view2131690056;

  private View view2131690298;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has the wrong
    // type, so a layout change that drops one of these views fails here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'mEtRegisterTel'", MaterialEditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", MaterialEditText.class);
    // The description string names both the field and the onClick method, so a failed lookup
    // reports which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    view2131690056 = view;
    // All three listeners forward to the same target.onClick, whose switch tells the ids apart.
    // Debouncing drops rapid repeat taps, such as a double tap on the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_use_agree, "field 'mTvRegisterUseAgree' and method 'onClick'");
    target.mTvRegisterUseAgree = Utils.castView(view, R.id.tv_register_use_agree, "field 'mTvRegisterUseAgree'", TextView.class);
    view2131690297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131690298 = view;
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
    RegisterFragment target = this.target;
    // target is read and cleared first, so a repeated unbind throws instead of working on a
    // fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtRegisterTel = null;
    target.mEtRegisterCode = null;
    target.mBtnGetCode = null;
    target.mCheckBox = null;
    target.mTvRegisterUseAgree = null;
    target.mBtnRegister = null;

    // Listeners are removed from the retained views so that late clicks cannot reach the fragment
    // after its fields are null.
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131690297.setOnClickListener(null);
    view2131690297 = null;
    view2131690298.setOnClickListener(null);
    view2131690298 = null;
  }
}
