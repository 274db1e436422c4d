package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: a message with one button.
 * build(...) builds it, showDialog() shows it; canCancel is its cancelable flag, read whenever Back
 * or a touch outside would close it, so a flag set after showDialog() holds too; hostFragment is
 * the fragment that hosts it (none here: it is a plain platform dialog).
 */
public class MessageDialog {
    public boolean canCancel = true;
    public DialogFragment hostFragment;
    public AlertDialog dialog;

    public static MessageDialog build(Context context, String title, String message, String button,
                                      DialogInterface.OnClickListener listener) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.dialog = new AlertDialog(context) {
            @Override
            public void cancel() {
                if (messageDialog.canCancel) {
                    super.cancel();
                }
            }
        };
        messageDialog.dialog.setTitle(title);
        messageDialog.dialog.setMessage(message);
        messageDialog.dialog.setButton(DialogInterface.BUTTON_POSITIVE, button, listener);
        return messageDialog;
    }

    public void showDialog() {
        dialog.show();
    }
}
