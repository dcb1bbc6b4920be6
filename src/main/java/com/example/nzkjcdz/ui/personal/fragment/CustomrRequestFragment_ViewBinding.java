/*
 * Binds CustomrRequestFragment's fifteen view fields to its layout, sends clicks on bt_ok to
 * onClick, and undoes both in unbind. Every lookup throws if its id is missing from the layout or
 * the view has another type, so renaming an id breaks binding at once rather than later at first
 * use.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CustomrRequestFragment_ViewBinding implements Unbinder {
  private CustomrRequestFragment target;

  /**
   * The bt_ok view, kept only so unbind can remove its listener; the fragment has no field for it.
   */
  private View view2131689760;

  @UiThread
  public CustomrRequestFragment_ViewBinding(final CustomrRequestFragment target, View source) {
    this.target = target;

    View view;
    // Field views use findRequiredViewAsType; only bt_ok goes through findRequiredView, because it
    // is a click source without a field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_key_one = Utils.findRequiredViewAsType(source, R.id.et_key_one, "field 'et_key_one'", EditText.class);
    target.et_value_one = Utils.findRequiredViewAsType(source, R.id.et_value_one, "field 'et_value_one'", EditText.class);
    target.et_key_two = Utils.findRequiredViewAsType(source, R.id.et_key_two, "field 'et_key_two'", EditText.class);
    target.et_value_two = Utils.findRequiredViewAsType(source, R.id.et_value_two, "field 'et_value_two'", EditText.class);
    target.et_key_three = Utils.findRequiredViewAsType(source, R.id.et_key_three, "field 'et_key_three'", EditText.class);
    target.et_value_three = Utils.findRequiredViewAsType(source, R.id.et_value_three, "field 'et_value_three'", EditText.class);
    target.et_key_four = Utils.findRequiredViewAsType(source, R.id.et_key_four, "field 'et_key_four'", EditText.class);
    target.et_value_four = Utils.findRequiredViewAsType(source, R.id.et_value_four, "field 'et_value_four'", EditText.class);
    target.et_key_five = Utils.findRequiredViewAsType(source, R.id.et_key_five, "field 'et_key_five'", EditText.class);
    target.et_value_five = Utils.findRequiredViewAsType(source, R.id.et_value_five, "field 'et_value_five'", EditText.class);
    target.et_key_six = Utils.findRequiredViewAsType(source, R.id.et_key_six, "field 'et_key_six'", EditText.class);
    target.et_value_six = Utils.findRequiredViewAsType(source, R.id.et_value_six, "field 'et_value_six'", EditText.class);
    target.et_InterfaceName = Utils.findRequiredViewAsType(source, R.id.et_InterfaceName, "field 'et_InterfaceName'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    view2131689760 = view;
    // Debounced, so a quick double tap on bt_ok is dispatched to onClick once and starts one
    // request.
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
    CustomrRequestFragment target = this.target;
    // Guards against a second unbind, which throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field and detaches the bt_ok listener, so neither the fragment nor the
    // button keeps a reference to the other.
    target.titleBar = null;
    target.et_key_one = null;
    target.et_value_one = null;
    target.et_key_two = null;
    target.et_value_two = null;
    target.et_key_three = null;
    target.et_value_three = null;
    target.et_key_four = null;
    target.et_value_four = null;
    target.et_key_five = null;
    target.et_value_five = null;
    target.et_key_six = null;
    target.et_value_six = null;
    target.et_InterfaceName = null;
    target.text = null;

    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
