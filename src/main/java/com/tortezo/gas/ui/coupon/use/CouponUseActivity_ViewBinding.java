/*
 * Binds CouponUseActivity's view fields from a root view by id and wires tv_use to unUse; unbind
 * clears them again. Each required lookup throws when the id is missing or the view has another
 * type, so a layout change shows up at bind time. The constructor and unbind must run once each
 * and in that order.
 */
package com.tortezo.gas.ui.coupon.use;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class CouponUseActivity_ViewBinding implements Unbinder {
    public CouponUseActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    public View tvUseView;

    @UiThread
    public CouponUseActivity_ViewBinding(final CouponUseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // One lookup serves both the tv_use field and the click handler.
        View usetview = Utils.findRequiredView(source, R.id.tv_use, "field 'tv_use' and method 'unUse'");
        target.tv_use = Utils.castView(usetview, R.id.tv_use, "field 'tv_use'", TextView.class);
        tvUseView = usetview;
        // DebouncingOnClickListener ignores a second click that follows too quickly, so unUse does
        // not run twice.
        usetview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.unUse();
            }
        });
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
        target.srl_coupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srl_coupon'", SwipeRefreshLayout.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.use_linear_empty, "field 'layEmpty'", LinearLayout.class);
        target.layList = Utils.findRequiredViewAsType(source, R.id.use_linear_list, "field 'layList'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CouponUseActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tv_num = null;
        target.tv_use = null;
        target.rvCouponList = null;
        target.srl_coupon = null;
        target.layEmpty = null;
        target.layList = null;

        // Removing the listener drops the reference it holds to the activity.
        tvUseView.setOnClickListener(null);
        tvUseView = null;

    }
}
