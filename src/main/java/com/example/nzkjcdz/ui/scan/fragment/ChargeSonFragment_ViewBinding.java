/*
 * Connects a ChargeSonFragment to the views under a given root view. The constructor looks up each
 * required id, checks its widget type and stores the view on the fragment. Only the stop button
 * gets a debounced click listener forwarding to onClick, and that button is also kept here for
 * later cleanup. unbind, called once after construction, nulls the 22 view fields and detaches
 * that listener; a repeat call throws.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.LineChartView;

public class ChargeSonFragment_ViewBinding implements Unbinder {
    private ChargeSonFragment target;

    /**
     * Holds the stop button so its listener can be detached in unbind after mBtnStop on the
     * fragment has been nulled.
     */
    private View view2131690400;

    /**
     * Must run on the UI thread. A missing id or a view of the wrong class throws
     * IllegalStateException and leaves the fields assigned before it in place.
     */
    @UiThread
    public ChargeSonFragment_ViewBinding(final ChargeSonFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
        target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
        view2131690400 = view;
        // The tapped button arrives at onClick as p0. Debouncing collapses quick repeated taps
        // into one call.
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
        // lineChart must be a hellocharts LineChartView and line_chart an MPAndroidChart
        // LineChart; a view of any other class under these ids makes castView throw.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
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
        // Unlike ChargeSonFragmentTwo's binding, this one has no rl_soc, iv_iv_charge or tv_car,
        // so this layout does not need those ids.
        target.tv_max_power = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tv_max_power'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call it. Nulling target before clearing makes any later
     * call fail the null check with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChargeSonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the 22 fields assigned in the constructor so the fragment stops
        // referencing its views.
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
        target.tv_max_power = null;

        // Detaches the listener through the kept view, since mBtnStop is already null. This also
        // drops the listener's reference to the fragment.
        view2131690400.setOnClickListener(null);
        view2131690400 = null;
    }
}
