/*
 * Fills IntegralHistoryFragment's list and refresh-layout fields from the given view. Each lookup
 * throws at once if its id is missing or the view has another type. The fragment keeps the
 * returned Unbinder and calls unbind in onDestroy to null both fields again.
 */
package com.tortezo.gas.ui.commodity.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class IntegralHistoryFragment_ViewBinding implements Unbinder {
  public IntegralHistoryFragment target;

  @UiThread
  public IntegralHistoryFragment_ViewBinding(IntegralHistoryFragment target, View source) {
    this.target = target;

    target.integral_recycle = Utils.findRequiredViewAsType(source, R.id.integral_recycle, "field 'integral_recycle'", RecyclerView.class);
    target.srl_station = Utils.findRequiredViewAsType(source, R.id.srl_station, "field 'srl_station'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHistoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral_recycle = null;
    target.srl_station = null;
  }
}
