/*
 * Connects an AskReceiptsFragment to the views of its inflated layout and later removes that link.
 * The constructor looks up each required view under source by id, checks its type and stores it in
 * the matching fragment field. Ten of these views also get a click listener: nine call
 * target.onViewClicked and one, tv_Pickup, calls target.onClick. Those ten views are also kept in
 * private fields so that unbind can detach their listeners after it nulls every fragment field.
 * unbind may run only once per instance; a second call throws.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskReceiptsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. The constructor sets it and unbind resets it to null, which
   * is how a repeated unbind is detected.
   */
  private AskReceiptsFragment target;

  /**
   * view2131689947 and the nine fields like it keep a clickable view only so unbind can remove its
   * listener; the fragment fields cannot serve, since unbind nulls them first.
   */
  private View view2131689947;

  private View view2131689754;

  private View view2131689756;

  private View view2131689755;

  private View view2131689944;

  private View view2131689757;

  private View view2131689946;

  private View view2131689753;

  private View view2131689752;

  private View view2131689942;

  /**
   * Must run on the UI thread, with source as the root of the fragment's layout. Every lookup is
   * required, so a missing id or a view of another type throws an exception whose text names the
   * field, and fields bound before that point stay set.
   */
  @UiThread
  public AskReceiptsFragment_ViewBinding(final AskReceiptsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are two steps so the plain View can go to the listener and the
    // private field, while the cast copy goes to the fragment. The description names both the
    // field and the method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.empty, "field 'mViewEmpty' and method 'onViewClicked'");
    target.mViewEmpty = Utils.castView(view, R.id.empty, "field 'mViewEmpty'", LinearLayout.class);
    view2131689947 = view;
    // The debouncing listener lets one click through and ignores further clicks, on this or any
    // other debounced view, until that click has been handled. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler need no private field, so the one-step findRequiredViewAsType is
    // enough.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.slConsumptionDetails = Utils.findRequiredViewAsType(source, R.id.sl_consumption_details, "field 'slConsumptionDetails'", ScrollListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_invoiceRise, "field 'etInvoiceRise' and method 'onViewClicked'");
    target.etInvoiceRise = Utils.castView(view, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dutyParagraph, "field 'etDutyParagraph' and method 'onViewClicked'");
    target.etDutyParagraph = Utils.castView(view, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout' and method 'onViewClicked'");
    target.enterpriseLayout = Utils.castView(view, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney' and method 'onViewClicked'");
    target.tvInvoiceMoney = Utils.castView(view, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field scrollContent is bound to the id qqqq; this line alone makes the pairing, not
    // matching names.
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.qqqq, "field 'scrollContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_askbill, "field 'btnAskbill' and method 'onViewClicked'");
    target.btnAskbill = Utils.castView(view, R.id.btn_askbill, "field 'btnAskbill'", Button.class);
    view2131689946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onViewClicked'");
    target.rbMyself = Utils.castView(view, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invoiceRise, "field 'rbInvoiceRise' and method 'onViewClicked'");
    target.rbInvoiceRise = Utils.castView(view, R.id.rb_invoiceRise, "field 'rbInvoiceRise'", RadioButton.class);
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.invoiceItemEnum, "field 'invoiceItemEnum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_Pickup is the only view wired to onClick instead of onViewClicked, so the fragment must
    // provide both methods.
    view = Utils.findRequiredView(source, R.id.tv_Pickup, "field 'tv_Pickup' and method 'onClick'");
    target.tv_Pickup = Utils.castView(view, R.id.tv_Pickup, "field 'tv_Pickup'", TextView.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is read into a local and this.target is nulled before anything else, so a second call
   * fails at the check. Next the fragment fields are nulled, and last each kept view drops its
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AskReceiptsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewEmpty = null;
    target.titleBar = null;
    target.slConsumptionDetails = null;
    target.scrollView = null;
    target.etInvoiceRise = null;
    target.etDutyParagraph = null;
    target.enterpriseLayout = null;
    target.tvInvoiceMoney = null;
    target.etEmail = null;
    target.scrollContent = null;
    target.btnAskbill = null;
    target.image = null;
    target.prompt = null;
    target.llEmpty = null;
    target.rbMyself = null;
    target.rbInvoiceRise = null;
    target.invoiceItemEnum = null;
    target.refreshLayout = null;
    target.tv_Pickup = null;

    // Each listener captures target, so without this the views would keep the fragment reachable
    // after unbind.
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
    view2131689946.setOnClickListener(null);
    view2131689946 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
  }
}
