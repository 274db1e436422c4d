/*
 * Binds RegisterProtocolActivity's PDF view by id and clears it again in unbind; no click handlers
 * are attached.
 */
package com.tortezo.gas.ui.user.protocol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.joanzapata.pdfview.PDFView;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
    public RegisterProtocolActivity target;

    @UiThread
    public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no pdf_view of type PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterProtocolActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
    }
}
