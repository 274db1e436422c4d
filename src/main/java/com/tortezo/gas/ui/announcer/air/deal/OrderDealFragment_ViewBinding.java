/*
 * ButterKnife binding for OrderDealFragment: the constructor fills the fragment's four view fields
 * from the inflated root, and unbind sets them to null again. ButterKnife.bind in initView creates
 * it and hands it back as the fragment's Unbinder.
 */
package com.tortezo.gas.ui.announcer.air.deal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class OrderDealFragment_ViewBinding implements Unbinder {
  public OrderDealFragment target;

  @UiThread
  public OrderDealFragment_ViewBinding(OrderDealFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.srlOrderDeal = Utils.findRequiredViewAsType(source, R.id.srl_order_deal, "field 'srlOrderDeal'", SwipeRefreshLayout.class);
    target.rvOrderDealList = Utils.findRequiredViewAsType(source, R.id.rv_order_deal_list, "field 'rvOrderDealList'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.linear_deal_empty, "field 'layEmpty'", LinearLayout.class);
    target.layList = Utils.findRequiredViewAsType(source, R.id.linear_deal_list, "field 'layList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDealFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlOrderDeal = null;
    target.rvOrderDealList = null;
    target.layEmpty = null;
    target.layList = null;
  }
}
