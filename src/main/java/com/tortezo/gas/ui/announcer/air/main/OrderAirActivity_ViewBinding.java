/*
 * ButterKnife binding for OrderAirActivity: the constructor looks up the tab strip, pager and
 * toolbar in the source view and assigns them to the activity's fields, and unbind clears them
 * again. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.tortezo.gas.ui.announcer.air.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.google.android.material.tabs.TabLayout;

public class OrderAirActivity_ViewBinding implements Unbinder {
  public OrderAirActivity target;

  @UiThread
  public OrderAirActivity_ViewBinding(OrderAirActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_air_content, "field 'mVpContent'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAirActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVpContent = null;
    target.toolbar = null;
  }
}
