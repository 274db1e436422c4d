package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: a message with one button.
 * a(...) builds it, b() shows it; g is its cancelable flag; B is the fragment that hosts it
 * (none here: it is a plain platform dialog).
 */
public class MessageDialog {
    public boolean g = true;
    public DialogFragment B;
    public AlertDialog dialog;
    private final AlertDialog.Builder builder;

    private MessageDialog(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static MessageDialog a(Context context, String title, String message, String button,
                                  DialogInterface.OnClickListener listener) {
        return new MessageDialog(new AlertDialog.Builder(context)
                .setTitle(title).setMessage(message).setPositiveButton(button, listener));
    }

    public void b() {
        builder.setCancelable(g);
        dialog = builder.show();
    }
}
