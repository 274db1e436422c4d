/*
 * Binds the customer service toolbar and call button into CustomerServiceFragment and makes a tap
 * on the button open the dialer. The constructor sets the fields and the listener, and unbind
 * clears both; a second unbind throws because target is already null.
 */
package com.tortezo.gas.ui.main.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.umeng.analytics.MobclickAgent;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  public CustomerServiceFragment target;

  public View callView;

  @UiThread
  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The call button is kept in callView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'call'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the dialer with the customer service number
        CustomerServiceFragment fragment = target;
        // ACTION_DIAL only fills the number into the dialer and does not place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: 4000000000"));
        // The new-task flag starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
        // The analytics event is recorded when the dialer opens, whether or not a call follows.
        MobclickAgent.onEvent(fragment.context, "customer_contact");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_call = null;

    callView.setOnClickListener(null);
    callView = null;
  }
}
