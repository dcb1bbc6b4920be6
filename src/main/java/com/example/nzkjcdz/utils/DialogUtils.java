package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.example.nzkjcdz.ui.home.activity.LoginActivity;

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

    /** The balance dialog of the scan: top up (onSave) or the other choice (onCancel). */
    public void MoneyDialog(Activity activity, String title, String msg, String okText, String cancelText) {
        showDialog(activity, title, msg, okText, cancelText);
    }

    /** The login is no longer valid (failReason 40102): offers to log in again. */
    public static void show20Dialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("登录已失效,请重新登录!")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
