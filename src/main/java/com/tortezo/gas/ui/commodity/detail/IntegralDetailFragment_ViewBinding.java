/*
 * Fills IntegralDetailFragment's RecyclerView and SwipeRefreshLayout fields from its inflated
 * layout and clears them again on unbind. The constructor fails if either required view id is
 * missing or has the wrong type.
 */
package com.tortezo.gas.ui.commodity.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class IntegralDetailFragment_ViewBinding implements Unbinder {
    public IntegralDetailFragment target;

    @UiThread
    public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
        this.target = target;

        target.integral_recycle = Utils.findRequiredViewAsType(source, R.id.integral_recycle, "field 'integral_recycle'", RecyclerView.class);
        target.srl_station = Utils.findRequiredViewAsType(source, R.id.srl_station, "field 'srl_station'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailFragment target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.integral_recycle = null;
        target.srl_station = null;
    }
}
