package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The app's dialogs. The listener hears which button was pressed.
 */
public class DialogUtils {

    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onSave();

        void onCancel();
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /** A message with an OK button and, unless cancelText is null, a cancel button. */
    public void showDialog(Activity activity, String title, String msg, String okText, String cancelText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onSave();
                    }
                });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onCancel();
                }
            });
        }
        builder.show();
    }
}
