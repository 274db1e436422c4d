package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/** The SDK's progress dialog: a spinner with a message. */
public class BNCommonProgressDialog extends ProgressDialog {
    public BNCommonProgressDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }
}
