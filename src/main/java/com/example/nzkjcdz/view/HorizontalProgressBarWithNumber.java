/*
 * Draws a horizontal progress bar and writes over it the whole-number percentage of progress to
 * max, centred on the bar, in black text 12sp high.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with its percentage written in the middle. Like any ProgressBar it
 * takes setProgress from any thread.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing the horizontal style as the default style makes the bar draw horizontally even
        // when the layout gives it no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setColor(Color.BLACK);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first so the text lands on top of it.
        super.onDraw(canvas);
        // Progress is multiplied before the integer division so small ratios do not fall to zero.
        // A max of 0 is treated as 1. Example: 37 of 200 gives 3700 / 200 = 18, shown as "18%".
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        // ascent is negative, so this baseline puts the text's middle at half the height. Example:
        // height 40, ascent -11, descent 3 gives a baseline of 24.
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2,
                (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
