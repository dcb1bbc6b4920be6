/*
 * Binds the password screen's views to fields on the given fragment and sends its button clicks to
 * the fragment's single onClick(View). The constructor looks up each view in the inflated root and
 * sets three click listeners. unbind() then clears those fields and listeners, and may be called
 * only once per binding.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private ModifyPwdFragment target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners. The commit and save
   * buttons have no field on the fragment, so these references are the binding's only handle to
   * them.
   */
  private View btnGetCodeView;
  private View btnFindCommitView;
  private View btnModifyPwdSaveView;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.et_find_tel = Utils.findRequiredViewAsType(source, R.id.et_find_tel, "field 'et_find_tel'", MaterialEditText.class);
    target.et_find_code = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'et_find_code'", MaterialEditText.class);
    // The get-code button is both a field and a click target. It is found once as a plain View and
    // then cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    btnGetCodeView = view;
    // All three buttons call the same fragment onClick(View), which has to tell them apart by the
    // clicked view's id. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_modify_pwd_ok = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_ok, "field 'et_modify_pwd_ok'", MaterialEditText.class);
    target.et_modify_pwd_new = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new, "field 'et_modify_pwd_new'", MaterialEditText.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    // Looked up only for its click handler. The fragment holds no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_find_commit, "method 'onClick'");
    btnFindCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd_save, "method 'onClick'");
    btnModifyPwdSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    // The target is read and cleared before anything else, which makes unbind() single-use: a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.et_find_tel = null;
    target.et_find_code = null;
    target.btn_get_code = null;
    target.et_modify_pwd_ok = null;
    target.et_modify_pwd_new = null;
    target.ll_code = null;
    target.ll_pass = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and those
    // listeners capture the fragment.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnFindCommitView.setOnClickListener(null);
    btnFindCommitView = null;
    btnModifyPwdSaveView.setOnClickListener(null);
    btnModifyPwdSaveView = null;
  }
}
