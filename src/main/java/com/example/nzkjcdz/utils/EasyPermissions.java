/*
 * Checks runtime permissions and asks for them from a support Fragment, so the result comes back
 * to that fragment's onRequestPermissionsResult with the given request code.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Runtime permissions: whether they are granted, and asking for them (after the rationale when
 * the user has turned them down before).
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        // Before Android 6.0 permissions are granted at install, so every check passes; an empty
        // perms list also yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Fragment host, String rationale, final int requestCode,
                                          final String... perms) {
        boolean explain = false;
        for (String perm : perms) {
            // A single permission that wants a rationale is enough to show the explanation for the
            // whole set.
            explain |= host.shouldShowRequestPermissionRationale(perm);
        }
        // With no rationale needed, the system dialog is shown straight away and the explanation
        // is skipped.
        if (!explain) {
            host.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host.getActivity()).setMessage(rationale)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button asks for the permissions; cancelling requests
                        // nothing, so no result arrives.
                        host.requestPermissions(perms, requestCode);
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
