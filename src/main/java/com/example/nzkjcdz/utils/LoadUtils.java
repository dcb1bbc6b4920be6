package com.example.nzkjcdz.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The wait dialog shown while a request runs. Dismissing is safe when none shows.
 */
public class LoadUtils {

    private static ProgressDialog dialog;

    public static void showWaitProgress(Context context, String msg) {
        dissmissWaitProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dissmissWaitProgress() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the screen that showed it is gone
            }
            dialog = null;
        }
    }
}
