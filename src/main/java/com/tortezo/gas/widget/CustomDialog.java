/*
 * Dialog subclass whose dismiss() is overridden to do nothing; only dismissDirectly() actually
 * closes the dialog.
 */
package com.tortezo.gas.widget;

import android.app.Dialog;

public class CustomDialog extends Dialog {

    protected CustomDialog() {
        super(null);
    }

    @Override
    public void dismiss() {

    }

    public void dismissDirectly() {
        super.dismiss();
    }

    public interface IBeforeDismiss {
    }


}
