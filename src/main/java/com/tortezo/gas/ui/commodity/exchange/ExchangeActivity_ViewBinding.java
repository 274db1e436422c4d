/*
 * Connects ExchangeActivity's view fields to views found in the given source view, and attaches a
 * click handler to the btn_back view. Each lookup throws at once if its id is missing or the view
 * has another type. unbind nulls every field it set, detaches the listener, and can run only once.
 */
package com.tortezo.gas.ui.commodity.exchange;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.tortezo.gas.ui.main.container.MainActivity;
import com.tortezo.gas.utils.ConfigUtil;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  public ExchangeActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  public View backButton;

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_use_integ = Utils.findRequiredViewAsType(source, R.id.tv_use_integ, "field 'tv_use_integ'", TextView.class);
    target.tv_surplus_integ = Utils.findRequiredViewAsType(source, R.id.tv_surplus_integ, "field 'tv_surplus_integ'", TextView.class);
    target.rcy_good = Utils.findRequiredViewAsType(source, R.id.rcy_good, "field 'rcy_good'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tips'", TextView.class);
    // The description text identifies the handler in the error raised when btn_back is not found
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    backButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap starts MainActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // clear the exchange list and return to a fresh main screen
        ConfigUtil.instance.saveIntegralListClear(1);
        Intent intent = new Intent();
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, this one
        // included, so MainActivity starts as the only screen without a finish call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(target.context, MainActivity.class);
        target.startActivity(intent);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // target is nulled by the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_station_name = null;
    target.iv_qr_code = null;
    target.tv_use_integ = null;
    target.tv_surplus_integ = null;
    target.rcy_good = null;
    target.tv_tips = null;

    // Detaching the listener drops its reference to target, which the anonymous handler captured.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
