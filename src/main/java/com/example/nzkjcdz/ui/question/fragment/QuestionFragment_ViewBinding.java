/*
 * Connects QuestionFragment to its inflated view tree. The constructor finds the title bar and
 * eighteen rows by id, stores each in the fragment's matching field, and gives every row a click
 * listener that forwards to the fragment's onClick. It keeps its own reference to every row that
 * got a listener, so unbind can remove those listeners even after the fragment's fields are
 * cleared. The constructor must run on the UI thread before the fragment reads its fields. unbind
 * may be called only once, and a second call throws.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the marker that the binding
   * has already been released.
   */
  private QuestionFragment target;

  /**
   * Each field of this kind holds one row view that received a listener, paired with one row.
   * unbind uses these fields only to detach that listener and drop the reference.
   */
  private View view2131690113;

  private View view2131690114;

  private View view2131690115;

  private View view2131690116;

  private View view2131690117;

  private View view2131690118;

  private View view2131690120;

  private View view2131690122;

  private View view2131690124;

  private View view2131690126;

  private View view2131690128;

  private View view2131690130;

  private View view2131690132;

  private View view2131690134;

  private View view2131690136;

  private View view2131690138;

  private View view2131690140;

  private View view2131690142;

  /**
   * Runs on the UI thread, as views may only be touched there. A missing id or a view of the wrong
   * class throws IllegalStateException, and the quoted text in each call names the field in that
   * message, so a layout change fails here at once rather than leaving a field null.
   */
  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every row. Each row is found as a plain View, cast into the
    // fragment's field, saved in its own listener field, and then given its listener.
    View view;
    // The title bar gets no listener here; its back tap reaches the fragment through the handler
    // set in initData instead.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    // The description mentions both the field and the method because this one lookup serves the
    // field and the click handler alike.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    view2131690113 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on a row starts its activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the tapped view itself, so the fragment's switch sees this row's id and picks
        // the matching activity.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jumpgun, "field 'rl_jumpgun' and method 'onClick'");
    target.rl_jumpgun = Utils.castView(view, R.id.rl_jumpgun, "field 'rl_jumpgun'", RelativeLayout.class);
    view2131690114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Lockgun, "field 'rl_Lockgun' and method 'onClick'");
    target.rl_Lockgun = Utils.castView(view, R.id.rl_Lockgun, "field 'rl_Lockgun'", RelativeLayout.class);
    view2131690115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Stopcharging, "field 'rl_Stopcharging' and method 'onClick'");
    target.rl_Stopcharging = Utils.castView(view, R.id.rl_Stopcharging, "field 'rl_Stopcharging'", RelativeLayout.class);
    view2131690116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every row repeats the same four steps: find, cast into the field, keep in a listener field,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_nocode, "field 'rl_nocode' and method 'onClick'");
    target.rl_nocode = Utils.castView(view, R.id.rl_nocode, "field 'rl_nocode'", RelativeLayout.class);
    view2131690118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener fields pair with rows one to one, and unbind clears each field by name. Any
    // field set here must also be cleared there, whatever order the fields are listed in.
    view = Utils.findRequiredView(source, R.id.rl_Nonetwork, "field 'rl_Nonetwork' and method 'onClick'");
    target.rl_Nonetwork = Utils.castView(view, R.id.rl_Nonetwork, "field 'rl_Nonetwork'", RelativeLayout.class);
    view2131690117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Requestrefund, "field 'rl_Requestrefund' and method 'onClick'");
    target.rl_Requestrefund = Utils.castView(view, R.id.rl_Requestrefund, "field 'rl_Requestrefund'", RelativeLayout.class);
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = Utils.castView(view, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    view2131690122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Notaccount, "field 'rl_Notaccount' and method 'onClick'");
    target.rl_Notaccount = Utils.castView(view, R.id.rl_Notaccount, "field 'rl_Notaccount'", RelativeLayout.class);
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord' and method 'onClick'");
    target.rl_Chargingrecord = Utils.castView(view, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord'", RelativeLayout.class);
    view2131690126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newwechat, "field 'rl_newwechat' and method 'onClick'");
    target.rl_newwechat = Utils.castView(view, R.id.rl_newwechat, "field 'rl_newwechat'", RelativeLayout.class);
    view2131690128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge' and method 'onClick'");
    target.rl_Chargingcharge = Utils.castView(view, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge'", RelativeLayout.class);
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation' and method 'onClick'");
    target.rl_Chargecalculation = Utils.castView(view, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation'", RelativeLayout.class);
    view2131690132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Developmentsite, "field 'rl_Developmentsite' and method 'onClick'");
    target.rl_Developmentsite = Utils.castView(view, R.id.rl_Developmentsite, "field 'rl_Developmentsite'", RelativeLayout.class);
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Openinghours, "field 'rl_Openinghours' and method 'onClick'");
    target.rl_Openinghours = Utils.castView(view, R.id.rl_Openinghours, "field 'rl_Openinghours'", RelativeLayout.class);
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ischarging, "field 'rl_ischarging' and method 'onClick'");
    target.rl_ischarging = Utils.castView(view, R.id.rl_ischarging, "field 'rl_ischarging'", RelativeLayout.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Offer, "field 'rl_Offer' and method 'onClick'");
    target.rl_Offer = Utils.castView(view, R.id.rl_Offer, "field 'rl_Offer'", RelativeLayout.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last row. After this step every listener field is non-null, and unbind relies on that
    // because it calls setOnClickListener on each of them without a check.
    view = Utils.findRequiredView(source, R.id.rl_jdt, "field 'rl_jdt' and method 'onClick'");
    target.rl_jdt = Utils.castView(view, R.id.rl_jdt, "field 'rl_jdt'", RelativeLayout.class);
    view2131690142 = view;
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
    // Reads the target into a local first, so the fragment's fields can still be cleared after
    // this.target is nulled. A second call finds null and throws instead of clearing twice.
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before any other step makes the binding single-use, even if a later line
    // throws.
    this.target = null;

    // Nulls every bound field so the fragment stops holding views from the released layout.
    // Fragment code that reads these fields after this point sees null. For example, calling
    // initData now would fail on mTitleBar.
    target.mTitleBar = null;
    target.rl_one = null;
    target.rl_jumpgun = null;
    target.rl_Lockgun = null;
    target.rl_Stopcharging = null;
    target.rl_nocode = null;
    target.rl_Nonetwork = null;
    target.rl_Requestrefund = null;
    target.rl_bill = null;
    target.rl_Notaccount = null;
    target.rl_Chargingrecord = null;
    target.rl_newwechat = null;
    target.rl_Chargingcharge = null;
    target.rl_Chargecalculation = null;
    target.rl_Developmentsite = null;
    target.rl_Openinghours = null;
    target.rl_ischarging = null;
    target.rl_Offer = null;
    target.rl_jdt = null;

    // Removing each listener drops the view's hold on the anonymous listener, and through it on
    // the fragment. Nulling the field then releases this binding's own reference to the view.
    view2131690113.setOnClickListener(null);
    view2131690113 = null;
    view2131690114.setOnClickListener(null);
    view2131690114 = null;
    view2131690115.setOnClickListener(null);
    view2131690115 = null;
    view2131690116.setOnClickListener(null);
    view2131690116 = null;
    view2131690118.setOnClickListener(null);
    view2131690118 = null;
    view2131690117.setOnClickListener(null);
    view2131690117 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;
    view2131690122.setOnClickListener(null);
    view2131690122 = null;
    view2131690124.setOnClickListener(null);
    view2131690124 = null;
    view2131690126.setOnClickListener(null);
    view2131690126 = null;
    view2131690128.setOnClickListener(null);
    view2131690128 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
    view2131690132.setOnClickListener(null);
    view2131690132 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
  }
}
