package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: a message with one button.
 * a(...) builds it, b() shows it; g is its cancelable flag, read whenever Back or a touch outside
 * would close it, so a flag set after b() holds too; B is the fragment that hosts it (none here:
 * it is a plain platform dialog).
 */
public class MessageDialog {
    public boolean g = true;
    public DialogFragment B;
    public AlertDialog dialog;

    public static MessageDialog a(Context context, String title, String message, String button,
                                  DialogInterface.OnClickListener listener) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.dialog = new AlertDialog(context) {
            @Override
            public void cancel() {
                if (messageDialog.g) {
                    super.cancel();
                }
            }
        };
        messageDialog.dialog.setTitle(title);
        messageDialog.dialog.setMessage(message);
        messageDialog.dialog.setButton(DialogInterface.BUTTON_POSITIVE, button, listener);
        return messageDialog;
    }

    public void b() {
        dialog.show();
    }
}
