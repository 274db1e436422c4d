/*
 * ButterKnife binding for OrderUntreatedFragment: the constructor assigns the refresh layout, the
 * list, the empty layout and the list container from the root view, and unbind sets them back to
 * null. The fragment creates it through ButterKnife.bind in initView and calls unbind in
 * onDestroy.
 */
package com.tortezo.gas.ui.announcer.air.untreated;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class OrderUntreatedFragment_ViewBinding implements Unbinder {
  public OrderUntreatedFragment target;

  @UiThread
  public OrderUntreatedFragment_ViewBinding(OrderUntreatedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // layout mismatches surface at bind time.
    target.srlOrderUntreated = Utils.findRequiredViewAsType(source, R.id.srl_order_untreated, "field 'srlOrderUntreated'", SwipeRefreshLayout.class);
    target.rvOrderUntreatedList = Utils.findRequiredViewAsType(source, R.id.rv_order_untreated_list, "field 'rvOrderUntreatedList'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.linear_untreated_empty, "field 'layEmpty'", LinearLayout.class);
    target.layList = Utils.findRequiredViewAsType(source, R.id.linear_list_untreated, "field 'layList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUntreatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlOrderUntreated = null;
    target.rvOrderUntreatedList = null;
    target.layEmpty = null;
    target.layList = null;
  }
}
