/*
 * Connects UserContainerActivity's tab strip and pager fields to views found under the given root,
 * and clears them in unbind. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw while the binding is being built.
 */
package com.tortezo.gas.ui.user.container;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.google.android.material.tabs.TabLayout;

public class UserContainerActivity_ViewBinding implements Unbinder {
  public UserContainerActivity target;

  @UiThread
  public UserContainerActivity_ViewBinding(UserContainerActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContainerActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVpContent = null;
  }
}
