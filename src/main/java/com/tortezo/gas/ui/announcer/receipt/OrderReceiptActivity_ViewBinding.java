/*
 * Binds OrderReceiptActivity's five view fields from its layout, wires the cancel button, and
 * releases both in unbind. A cancel click stops the poll loop the same way the toolbar's back
 * button does, then finishes the activity. unbind clears the fields and the listener and may run
 * only once.
 */
package com.tortezo.gas.ui.announcer.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class OrderReceiptActivity_ViewBinding implements Unbinder {
  public OrderReceiptActivity target;

  public View cancelView;

  @UiThread
  public OrderReceiptActivity_ViewBinding(final OrderReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivOrderQC = Utils.findRequiredViewAsType(source, R.id.iv_order_qc, "field 'ivOrderQC'", ImageView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The cancel view must exist in the layout; it is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        OrderReceiptActivity activity = target;
        // Clearing isPolling ends a running poll loop at its next check, and removeCallbacks drops
        // a run that is still queued, before finish closes the screen.
        activity.isPolling = false;
        activity.handler.removeCallbacks(activity.pollRunnable);
        activity.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceiptActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivOrderQC = null;
    target.tvAccountName = null;
    target.tvAccountPhone = null;
    target.tvOrderStatus = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
