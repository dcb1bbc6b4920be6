package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;

/**
 * The app's dialogs. The listener hears which button was pressed.
 */
public class DialogUtils {

    private OnDialogClickListener listener;
    private OnClickDiglog dialogClick;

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

    /**
     * Offers the new version; version is the one shown as the installed one. Without cancelText
     * (a forced update) the dialog cannot be declined.
     */
    public void showUpdateVersion(Activity activity, String version, String depict, String okText, String cancelText) {
        showDialog(activity, "发现新版本", "当前版本：" + version + "\n" + depict, okText, cancelText);
    }

    /** The download's dialog: its view holds the progress (horizontalProgressBar) and bt_install. */
    public View showUpdateDialog(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_update, null);
        new AlertDialog.Builder(activity).setTitle("正在下载").setView(view).show();
        return view;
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

    /** Hears the receipt dialog: its button (onClick) or its closing otherwise (onClose). */
    public interface OnClickDiglog {
        void onClick();

        void onClose();
    }

    public void setDialogOnClick(OnClickDiglog dialogClick) {
        this.dialogClick = dialogClick;
    }

    /** A result with an icon and one button; back or a tap outside closes it. */
    public void showReceiptDialog(Activity activity, String title, String buttonText, Drawable icon) {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogClick != null) dialogClick.onClick();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialogClick != null) dialogClick.onClose();
                    }
                }).show();
    }
}
