package com.example.nzkjcdz.utils;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * Limits what can be typed into a field.
 */
public class EditFilterUtils {

    /**
     * From now on only the allowed characters can be typed; a later call replaces the set. Text set
     * by the code is not filtered.
     */
    public static void onFilterAddSubtract(EditText editText, char[] allowed) {
        editText.setKeyListener(DigitsKeyListener.getInstance(new String(allowed)));
    }
}
