/*
 * Connects CouponActivity's @BindView fields to the views under a given root, then clears them
 * again. The constructor looks up each id and casts it to the field's type; Butter Knife's
 * findRequiredViewAsType throws when a view is missing or of another type. It must run after the
 * layout is inflated, because the activity's setup and show methods read every field it fills.
 * unbind nulls the same eight fields and the stored target.
 */
package com.tortezo.gas.ui.coupon.show;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class CouponActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    public CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_prefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
        target.layList = Utils.findRequiredViewAsType(source, R.id.lay_list, "field 'layList'", LinearLayout.class);
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
        target.srl_coupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srl_coupon'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_title = null;
        target.tv_prefix = null;
        target.tv_num = null;
        target.layEmpty = null;
        target.layList = null;
        target.rvCouponList = null;
        target.srl_coupon = null;
    }
}
