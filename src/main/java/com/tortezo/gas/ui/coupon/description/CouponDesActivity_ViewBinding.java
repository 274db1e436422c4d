/*
 * Binds CouponDesActivity's toolbar and iv_background fields to views in the inflated layout
 * through ButterKnife's Unbinder contract. Both lookups throw if a view is missing or has the
 * wrong type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.tortezo.gas.ui.coupon.description;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class CouponDesActivity_ViewBinding implements Unbinder {
  public CouponDesActivity target;

  @UiThread
  public CouponDesActivity_ViewBinding(CouponDesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_background = null;
  }
}
