/*
 * Connects SetFragment's annotated fields and its onClick to the inflated layout. The constructor
 * finds each required view under source and casts it into the matching fragment field. For the
 * five clickable views it installs a DebouncingOnClickListener that forwards to target.onClick.
 * Those five views are also kept in fields so unbind can detach their listeners. unbind nulls
 * every field and listener and may run only once.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.charts.LineChart;

public class SetFragment_ViewBinding implements Unbinder
{
	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private SetFragment target;
	
	/**
	 * Each of these five fields holds one clicked view: logout button, version row, the two
	 * agreement rows and the cache row. unbind uses them to remove the listeners.
	 */
	private View view2131690326;
	
	private View view2131690321;
	
	private View view2131690324;
	
	private View view2131690325;
	
	private View view2131690318;
	
	@UiThread
	public SetFragment_ViewBinding(final SetFragment target, View source)
	{
		this.target = target;
		
		View view;
		// The description string names the field and method in the error raised when the id is
		// absent from the layout.
		view = Utils.findRequiredView(source, R.id.btn_set_login_out, "field 'login_out' and method 'onClick'");
		target.login_out = Utils.castView(view, R.id.btn_set_login_out, "field 'login_out'", Button.class);
		view2131690326 = view;
		// The debouncing listener drops a click that arrives while an earlier one is still
		// pending, so one tap triggers onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_versions, "field 'rl_versions' and method 'onClick'");
		target.rl_versions = Utils.castView(view, R.id.rl_versions, "field 'rl_versions'", RelativeLayout.class);
		view2131690321 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
		target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
		target.mChart1 = Utils.findRequiredViewAsType(source, R.id.dynamic_chart1, "field 'mChart1'", LineChart.class);
		target.mChart2 = Utils.findRequiredViewAsType(source, R.id.dynamic_chart2, "field 'mChart2'", LineChart.class);
		target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
		view = Utils.findRequiredView(source, R.id.rl_yhxy, "field 'rl_yhxy' and method 'onClick'");
		target.rl_yhxy = Utils.castView(view, R.id.rl_yhxy, "field 'rl_yhxy'", RelativeLayout.class);
		view2131690324 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_yxxy, "field 'rl_yxxy' and method 'onClick'");
		target.rl_yxxy = Utils.castView(view, R.id.rl_yxxy, "field 'rl_yxxy'", RelativeLayout.class);
		view2131690325 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// The cache row has no field in the fragment; only its click listener is bound.
		view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onClick'");
		view2131690318 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		SetFragment target = this.target;
		// A second call to unbind fails here because target was already cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.login_out = null;
		target.tv_versions = null;
		target.rl_versions = null;
		target.titleBar = null;
		target.tv_cache = null;
		target.mChart1 = null;
		target.mChart2 = null;
		target.button = null;
		target.rl_yhxy = null;
		target.rl_yxxy = null;
		
		// Listeners are removed so the views no longer hold references to the fragment through the
		// anonymous classes.
		view2131690326.setOnClickListener(null);
		view2131690326 = null;
		view2131690321.setOnClickListener(null);
		view2131690321 = null;
		view2131690324.setOnClickListener(null);
		view2131690324 = null;
		view2131690325.setOnClickListener(null);
		view2131690325 = null;
		view2131690318.setOnClickListener(null);
		view2131690318 = null;
	}
}
