/*
 * Binds and releases OrderFragment's three view fields. The constructor looks up each id in the
 * inflated source view and casts it; the quoted field name is used in the error if the view is
 * missing or has another type. unbind nulls those fields and the target, and throws if it is
 * called a second time.
 */
package com.tortezo.gas.ui.main.order.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSrlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'mSrlOrder'", SwipeRefreshLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSrlOrder = null;
    target.rvOrderList = null;
  }
}
