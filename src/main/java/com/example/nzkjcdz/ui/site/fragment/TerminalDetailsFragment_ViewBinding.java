/*
 * Connects a TerminalDetailsFragment to the views of its inflated layout through ButterKnife, and
 * later disconnects them. The constructor looks up each required id under the given source view,
 * casts it to the declared widget type and stores it in a field of the fragment. Eight of those
 * views also get a click listener that forwards to the fragment's single onClick method, and they
 * are kept in the view… fields so unbind can remove the listeners. The fragment must create this
 * object after its layout exists and call unbind once when those views go away; a second call
 * throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Holds the fragment only while bound; a null target marks the binding as already cleared.
 */
public class TerminalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on the null here to reject a repeated
   * call.
   */
  private TerminalDetailsFragment target;

  /**
   * Each view… field keeps one clickable view so unbind can detach its listener. Only views given
   * a listener in the constructor are recorded; plain lookups are not kept here.
   */
  private View view2131689695;

  private View view2131690404;

  private View view2131690406;

  private View view2131690416;

  private View view2131690403;

  private View view2131690431;

  private View view2131690427;

  private View view2131690418;

  /**
   * Every lookup is required: if source lacks a listed id, or a found view is not the expected
   * class, ButterKnife throws an IllegalStateException whose message includes the quoted
   * description. Binding then stops partway, and the fields assigned before the failing line stay
   * set.
   */
  @UiThread
  public TerminalDetailsFragment_ViewBinding(final TerminalDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast. That way the same instance is stored in the fragment, recorded in this class and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131689695 = view;
    // DebouncingOnClickListener uses a flag shared by all its instances. A click is dropped if it
    // arrives before the main thread has run the re-enable step posted by the previous click, so a
    // fast double tap on any of these views reaches onClick once. The listener captures the
    // constructor parameter, not the field, so it keeps reaching the fragment until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick with the clicked view, so that method has to
        // tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    view2131690404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call; this class keeps no reference to them.
    target.iv_item_select_state = Utils.findRequiredViewAsType(source, R.id.iv_item_select_state, "field 'iv_item_select_state'", ImageView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tv_remain_time'", TextView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_powerName = Utils.findRequiredViewAsType(source, R.id.tv_powerName, "field 'tv_powerName'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricityPrice = Utils.findRequiredViewAsType(source, R.id.tv_electricityPrice, "field 'tv_electricityPrice'", TextView.class);
    // The open-charge button follows the same find, cast, record and listen sequence as the back
    // icon. A tap therefore goes through the shared debounce before reaching onClick.
    view = Utils.findRequiredView(source, R.id.bt_openCharge, "field 'bt_openCharge' and method 'onClick'");
    target.bt_openCharge = Utils.castView(view, R.id.bt_openCharge, "field 'bt_openCharge'", Button.class);
    view2131690406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.rl_frequency = Utils.findRequiredViewAsType(source, R.id.rl_frequency, "field 'rl_frequency'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rl_mode' and method 'onClick'");
    target.rl_mode = Utils.castView(view, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    view2131690416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_titleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rl_titleBar'", RelativeLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_text_discount = Utils.findRequiredViewAsType(source, R.id.tv_text_discount, "field 'tv_text_discount'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fix_error, "field 'iv_fix_error' and method 'onClick'");
    target.iv_fix_error = Utils.castView(view, R.id.iv_fix_error, "field 'iv_fix_error'", ImageView.class);
    view2131690403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_models = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tv_models'", TextView.class);
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // The cast checks against the hellocharts PieChartView class, so the layout entry for this id
    // must be that view or a subclass of it.
    target.pcv_pieView = Utils.findRequiredViewAsType(source, R.id.pcv_pieView, "field 'pcv_pieView'", PieChartView.class);
    target.ll_current_soc = Utils.findRequiredViewAsType(source, R.id.ll_current_soc, "field 'll_current_soc'", LinearLayout.class);
    target.ll_remain_time = Utils.findRequiredViewAsType(source, R.id.ll_remain_time, "field 'll_remain_time'", LinearLayout.class);
    target.ll_surplus_time = Utils.findRequiredViewAsType(source, R.id.ll_surplus_time, "field 'll_surplus_time'", LinearLayout.class);
    target.ll_my_balance = Utils.findRequiredViewAsType(source, R.id.ll_my_balance, "field 'll_my_balance'", LinearLayout.class);
    target.iv_models = Utils.findRequiredViewAsType(source, R.id.iv_models, "field 'iv_models'", ImageView.class);
    target.rl_quota = Utils.findRequiredViewAsType(source, R.id.rl_quota, "field 'rl_quota'", RelativeLayout.class);
    target.rl_balance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
    target.ll_all_card = Utils.findRequiredViewAsType(source, R.id.ll_all_card, "field 'll_all_card'", LinearLayout.class);
    target.switch_card = Utils.findRequiredViewAsType(source, R.id.switch_card, "field 'switch_card'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_switchcard, "field 'tv_switchcard' and method 'onClick'");
    target.tv_switchcard = Utils.castView(view, R.id.tv_switchcard, "field 'tv_switchcard'", TextView.class);
    view2131690431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_card_Details and ll_card_details are separate ids that differ only in letter case. Each
    // fills its own field, and the two are looked up independently.
    target.ll_card_Details = Utils.findRequiredViewAsType(source, R.id.ll_card_Details, "field 'll_card_Details'", LinearLayout.class);
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
    target.ll_card_details = Utils.findRequiredViewAsType(source, R.id.ll_card_details, "field 'll_card_details'", LinearLayout.class);
    target.ll_details_data = Utils.findRequiredViewAsType(source, R.id.ll_details_data, "field 'll_details_data'", LinearLayout.class);
    target.tv_card_details = Utils.findRequiredViewAsType(source, R.id.tv_card_details, "field 'tv_card_details'", TextView.class);
    target.tv_Applicable_site = Utils.findRequiredViewAsType(source, R.id.tv_Applicable_site, "field 'tv_Applicable_site'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_card_money = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tv_card_money'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_numberPlate, "field 'rl_numberPlate' and method 'onClick'");
    target.rl_numberPlate = Utils.castView(view, R.id.rl_numberPlate, "field 'rl_numberPlate'", RelativeLayout.class);
    view2131690427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_number_plate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tv_number_plate'", TextView.class);
    target.ll_Preferential_rules = Utils.findRequiredViewAsType(source, R.id.ll_Preferential_rules, "field 'll_Preferential_rules'", LinearLayout.class);
    target.tv_Preferential_time = Utils.findRequiredViewAsType(source, R.id.tv_Preferential_time, "field 'tv_Preferential_time'", TextView.class);
    // ll_details is bound for its click only: the fragment gets no field for it, and the recorded
    // view below is the sole reference this class holds.
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    view2131690418 = view;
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
    TerminalDetailsFragment target = this.target;
    // A second call finds the field already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a later call is rejected even though the
    // cleanup that follows does not throw.
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds the old view tree.
    // Fragment code that reads these fields after unbind gets null and must check for it.
    target.iv_back = null;
    target.iv_refresh = null;
    target.iv_item_select_state = null;
    target.tv_gun_name = null;
    target.tv_state = null;
    target.tv_fast = null;
    target.tv_discount = null;
    target.tv_soc = null;
    target.tv_time = null;
    target.tv_remain_time = null;
    target.tv_current = null;
    target.tv_power = null;
    target.tv_powerName = null;
    target.tv_voltage = null;
    target.tv_price = null;
    target.tv_electricityPrice = null;
    target.bt_openCharge = null;
    target.tv_servicePrice = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_balance = null;
    target.tv_quota = null;
    target.rl_frequency = null;
    target.rl_mode = null;
    target.rl_titleBar = null;
    target.ll_discount = null;
    target.tv_text_discount = null;
    target.tv_frequency = null;
    target.iv_fix_error = null;
    target.tv_models = null;
    target.mFlNearPop = null;
    target.scroll_view = null;
    target.pcv_pieView = null;
    target.ll_current_soc = null;
    target.ll_remain_time = null;
    target.ll_surplus_time = null;
    target.ll_my_balance = null;
    target.iv_models = null;
    target.rl_quota = null;
    target.rl_balance = null;
    target.ll_all_card = null;
    target.switch_card = null;
    target.tv_switchcard = null;
    target.ll_card_Details = null;
    target.tv_cardname = null;
    target.ll_card_details = null;
    target.ll_details_data = null;
    target.tv_card_details = null;
    target.tv_Applicable_site = null;
    target.tv_end_time = null;
    target.tv_card_money = null;
    target.tv_card_number = null;
    target.tv_desc = null;
    target.rl_numberPlate = null;
    target.tv_number_plate = null;
    target.ll_Preferential_rules = null;
    target.tv_Preferential_time = null;

    // Detaches each of the eight listeners before dropping the recorded view. Without this, a
    // listener still attached to a view would hold the captured fragment and call its onClick even
    // after unbind.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690404.setOnClickListener(null);
    view2131690404 = null;
    view2131690406.setOnClickListener(null);
    view2131690406 = null;
    view2131690416.setOnClickListener(null);
    view2131690416 = null;
    view2131690403.setOnClickListener(null);
    view2131690403 = null;
    view2131690431.setOnClickListener(null);
    view2131690431 = null;
    view2131690427.setOnClickListener(null);
    view2131690427 = null;
    view2131690418.setOnClickListener(null);
    view2131690418 = null;
  }
}
