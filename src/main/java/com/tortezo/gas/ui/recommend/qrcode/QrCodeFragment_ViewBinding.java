/*
 * Binds QrCodeFragment's image_qr view to its imageQr field and clears that field again on unbind.
 */
package com.tortezo.gas.ui.recommend.qrcode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
  public QrCodeFragment target;

  @UiThread
  public QrCodeFragment_ViewBinding(QrCodeFragment target, View source) {
    this.target = target;

    target.imageQr = Utils.findRequiredViewAsType(source, R.id.image_qr, "field 'imageQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageQr = null;
  }
}
