/*
 * Connects an EditinvoiceFragment to its layout's views and later removes that link. The
 * constructor looks up eleven required views under source, checks their types and stores them in
 * the fragment's fields. Five of them (bt_ok, bt_cancel, rb_myself, rb_invoiceRise and
 * enterprise_layout) also get a debouncing click listener that calls target.onClick, and are kept
 * in private fields. unbind nulls every fragment field, then detaches those five listeners, and
 * may run only once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class EditinvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null means the bindings are gone, and a
   * further unbind throws.
   */
  private EditinvoiceFragment target;

  /**
   * view2131689760 and the four fields like it keep the clickable views only so unbind can clear
   * their listeners after the fragment fields are nulled.
   */
  private View view2131689760;

  private View view2131689732;

  private View view2131689753;

  private View view2131689752;

  private View view2131689755;

  /**
   * Must run on the UI thread, with source as the fragment's layout root. A missing id or a view
   * of the wrong type throws with the field named, leaving earlier fields bound.
   */
  @UiThread
  public EditinvoiceFragment_ViewBinding(final EditinvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // All five clickable views route to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onClick'");
    target.rbMyself = Utils.castView(view, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invoiceRise, "field 'rbInvoiceRise' and method 'onClick'");
    target.rbInvoiceRise = Utils.castView(view, R.id.rb_invoiceRise, "field 'rbInvoiceRise'", RadioButton.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // enterprise_layout gets a listener like the others, but onClick has no case for its id, so
    // its clicks do nothing.
    view = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout' and method 'onClick'");
    target.enterpriseLayout = Utils.castView(view, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * this.target is cleared before any field, so a repeated call fails at the check. The listeners
   * are removed last, because each one holds the fragment through its captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditinvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInvoiceRise = null;
    target.etEmail = null;
    target.etDutyParagraph = null;
    target.et_phone = null;
    target.bt_ok = null;
    target.bt_cancel = null;
    target.tv_switch = null;
    target.rbMyself = null;
    target.rbInvoiceRise = null;
    target.enterpriseLayout = null;

    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
  }
}
