package com.example.nzkjcdz.utils;

import android.util.Log;

/**
 * Logs a JSON reply.
 */
public class LogUtils {

    public static void logjson(String json) {
        Log.d("json", String.valueOf(json));
    }
}
