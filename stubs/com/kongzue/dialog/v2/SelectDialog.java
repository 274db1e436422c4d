package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: a confirm dialog whose OK button
 * runs the listener and whose cancel button only closes it.
 */
public final class SelectDialog {
    private SelectDialog() {
    }

    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", onOk).setNegativeButton("取消", null).show();
    }
}
