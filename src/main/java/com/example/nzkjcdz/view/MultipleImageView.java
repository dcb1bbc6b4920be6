package com.example.nzkjcdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture of the charging screen (the amount, the time, the charge level).
 */
public class MultipleImageView extends ImageView {

    public MultipleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
