package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: one loading dialog at a time,
 * shown by show(...) and closed by dismiss().
 */
public final class WaitDialog {
    private static ProgressDialog current;

    private WaitDialog() {
    }

    public static void show(Context context, String message, Object icon, Object style, Object listener) {
        dismiss();
        current = new ProgressDialog(context);
        current.setMessage(message);
        current.setCancelable(false);
        current.show();
    }

    public static void dismiss() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
