package com.example.nzkjcdz.ui.feedback.util;

import android.text.InputFilter;

/**
 * Caps the text of a field at max characters.
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {

    public MaxTextLengthFilter(int max) {
        super(max);
    }
}
