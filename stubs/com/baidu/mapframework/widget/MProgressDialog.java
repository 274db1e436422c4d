// Stand-in for the host map app's progress dialog: one Android progress dialog at a time.
package com.baidu.mapframework.widget;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public class MProgressDialog {
    private static ProgressDialog dialog;

    public static void show(FragmentActivity activity, String title, String message,
                            DialogInterface.OnCancelListener onCancel) {
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOnCancelListener(onCancel);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
