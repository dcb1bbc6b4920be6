/*
 * Connects a ChargeSonFragmentTwo to the views under a given root view. The constructor looks up
 * each required id, checks its widget type and stores the view on the fragment. Only the stop
 * button also gets a debounced click listener forwarding to the fragment's onClick, and that
 * button is kept here as well. unbind, called once after construction, nulls the 25 view fields
 * and detaches the button's listener; calling it again throws.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.LineChartView;

public class ChargeSonFragmentTwo_ViewBinding implements Unbinder {
    private ChargeSonFragmentTwo target;

    /**
     * Keeps the stop button so unbind can still remove its listener after it has nulled the
     * fragment's mBtnStop.
     */
    private View view2131690400;

    /**
     * Runs on the UI thread. Each lookup throws IllegalStateException if the id is absent from
     * source or the view is not of the class given. Fields assigned before such a failure remain
     * set on the fragment.
     */
    @UiThread
    public ChargeSonFragmentTwo_ViewBinding(final ChargeSonFragmentTwo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
        target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
        view2131690400 = view;
        // onClick receives the stop button as p0. The debouncing listener lets a rapid double tap
        // on it trigger onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
        target.tv_electric_current = Utils.findRequiredViewAsType(source, R.id.tv_electric_current, "field 'tv_electric_current'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // Two chart widgets from different libraries are bound. lineChart must be a hellocharts
        // LineChartView and line_chart an MPAndroidChart LineChart, otherwise castView throws.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
        // iv_charge_amount, iv_time and iv_soc are checked against MultipleImageView, while
        // iv_charge_amount1, iv_time1 and iv_soc1 are checked only as ImageView.
        target.iv_charge_amount = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount, "field 'iv_charge_amount'", MultipleImageView.class);
        target.iv_charge_amount1 = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount1, "field 'iv_charge_amount1'", ImageView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", MultipleImageView.class);
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_max_time = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tv_max_time'", TextView.class);
        target.iv_time1 = Utils.findRequiredViewAsType(source, R.id.iv_time1, "field 'iv_time1'", ImageView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.iv_soc = Utils.findRequiredViewAsType(source, R.id.iv_soc, "field 'iv_soc'", MultipleImageView.class);
        target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
        target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
        target.iv_soc1 = Utils.findRequiredViewAsType(source, R.id.iv_soc1, "field 'iv_soc1'", ImageView.class);
        // rl_soc, iv_iv_charge and tv_car are bound here but not in ChargeSonFragment's binding,
        // so the layout passed in must also contain these three ids.
        target.rl_soc = Utils.findRequiredViewAsType(source, R.id.rl_soc, "field 'rl_soc'", RelativeLayout.class);
        target.iv_iv_charge = Utils.findRequiredViewAsType(source, R.id.iv_iv_charge, "field 'iv_iv_charge'", ImageView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        target.tv_max_power = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tv_max_power'", TextView.class);
    }

    /**
     * Must be called by any overriding subclass. The target is moved to a local and the field
     * nulled first, so a second call hits the null check and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChargeSonFragmentTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 25 fields set in the constructor, so the fragment holds no views once
        // unbound.
        target.mBtnStop = null;
        target.tv_price = null;
        target.tv_voltage = null;
        target.tv_electric_current = null;
        target.tv_addr = null;
        target.tv_month = null;
        target.tv_type = null;
        target.tv_time = null;
        target.lineChart = null;
        target.line_chart = null;
        target.iv_charge_amount = null;
        target.iv_charge_amount1 = null;
        target.iv_time = null;
        target.tv_time1 = null;
        target.tv_max_time = null;
        target.iv_time1 = null;
        target.tv_amount = null;
        target.iv_soc = null;
        target.tv_soc = null;
        target.tv_prompt = null;
        target.iv_soc1 = null;
        target.rl_soc = null;
        target.iv_iv_charge = null;
        target.tv_car = null;
        target.tv_max_power = null;

        // Removing the listener drops the anonymous listener's reference to the fragment. It goes
        // through the stored view, because mBtnStop was just nulled.
        view2131690400.setOnClickListener(null);
        view2131690400 = null;
    }
}
