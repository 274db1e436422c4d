/*
 * Wires the announcer home screen. It binds the title view and attaches debounced click listeners
 * to five entries: create order, order history, order verify, attract and logout. Each entry opens
 * another screen, passing stationId or the current title text as "stationName". Logout instead
 * shows a confirmation SelectDialog and records a "login_out" event. unbind clears the title,
 * detaches all five listeners and drops the references; it may run only once.
 */
package com.tortezo.gas.ui.announcer.container;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.tortezo.gas.ui.announcer.air.main.OrderAirActivity;
import com.tortezo.gas.ui.announcer.attract.AnnouncerAttractActivity;
import com.tortezo.gas.ui.announcer.create.OrderCreateActivity;
import com.tortezo.gas.ui.announcer.point.OrderPointActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.analytics.MobclickAgent;

public class AnnouncerContainerActivity_ViewBinding implements Unbinder {
  public AnnouncerContainerActivity target;

  public View createOrderView;

  public View orderHistoryView;

  public View orderVerifyView;

  public View attractView;

  public View loginOutView;

  @UiThread
  public AnnouncerContainerActivity_ViewBinding(final AnnouncerContainerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is only used in the error message butterknife throws when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.Linear_create_order, "method 'orderCreateEnter'");
    createOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, OrderCreateActivity.class);
        // stationId is whatever initView read from the intent, so this may be null.
        intent.putExtra("stationId", target.stationId);
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.Linear_order_history, "method 'orderAir'");
    orderHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the history screen through the base class's openActivity without any extras.
        target.openActivity(OrderAirActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.Linear_order_verify, "method 'orderPoint'");
    orderVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, OrderPointActivity.class);
        // The current title text is sent, so it is either the intent's station name or the stored
        // preference fallback.
        intent.putExtra("stationName", target.tvTitle.getText());
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.Linear_attract, "method 'announcerAttract'");
    attractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent(target, AnnouncerAttractActivity.class);
        // AnnouncerAttractActivity shows this same text as its own title.
        intent.putExtra("stationName", target.tvTitle.getText());
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcer_login_out, "method 'announcerLoginOut'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Logout happens only if the dialog calls LogoutClickListener.
        SelectDialog.show(target, "温馨提示", "退出账号后，下次将不会自动登录！",
            new AnnouncerContainerActivity.LogoutClickListener(target));
        // The event is recorded when the dialog is shown, before the user confirms or cancels.
        MobclickAgent.onEvent(target.context, "login_out");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncerContainerActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener captured target, so detaching them releases the activity.
    createOrderView.setOnClickListener(null);
    createOrderView = null;
    orderHistoryView.setOnClickListener(null);
    orderHistoryView = null;
    orderVerifyView.setOnClickListener(null);
    orderVerifyView = null;
    attractView.setOnClickListener(null);
    attractView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
