package com.example.nzkjcdz.utils;

import android.content.Context;

/**
 * The app's stored settings (SharedPreferences). A key never stored reads as null.
 */
public class SPUtils {

    private static final String NAME = "config";

    public static void setSharedStringData(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
