/*
 * Stand-in for MPAndroidChart's LineChart, which no registry here serves: the app only places it in
 * its layouts and binds it, so it is a plain view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
