/*
 * Butter Knife binding for WriteOffActivity. The constructor looks up each required view in
 * source, stores it in the activity's fields and wires the tv_verify_cancel view to a click
 * handler. unbind reverses this by clearing those fields and removing the listener, and it may run
 * only once.
 */
package com.tortezo.gas.ui.announcer.write;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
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

public class WriteOffActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  public WriteOffActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  public View viewVerifyCancel;

  @UiThread
  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStationVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_station_verify_name, "field 'tvStationVerifyName'", TextView.class);
    target.ivWriteIcon = Utils.findRequiredViewAsType(source, R.id.iv_write_icon, "field 'ivWriteIcon'", ImageView.class);
    target.tvWriteState = Utils.findRequiredViewAsType(source, R.id.tv_write_state, "field 'tvWriteState'", TextView.class);
    target.tvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'tvVerifyName'", TextView.class);
    target.tvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'tvVerifyPhone'", TextView.class);
    target.tvVerifyAlter = Utils.findRequiredViewAsType(source, R.id.tv_verify_alter, "field 'tvVerifyAlter'", TextView.class);
    target.tvVerifyAccount = Utils.findRequiredViewAsType(source, R.id.tv_verify_account, "field 'tvVerifyAccount'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.tvVerifyNamePrefix = Utils.findRequiredViewAsType(source, R.id.tv_verify_name_prefix, "field 'tvVerifyNamePrefix'", TextView.class);
    target.tvVerifyPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_prefix, "field 'tvVerifyPhonePrefix'", TextView.class);
    target.tvWriteFail = Utils.findRequiredViewAsType(source, R.id.tv_write_fail, "field 'tvWriteFail'", TextView.class);
    target.linearVerifyDetail = Utils.findRequiredViewAsType(source, R.id.linear_verify_detail, "field 'linearVerifyDetail'", LinearLayout.class);
    target.linearVerifyName = Utils.findRequiredViewAsType(source, R.id.linear_verify_name, "field 'linearVerifyName'", LinearLayout.class);
    target.srlVerifyList = Utils.findRequiredViewAsType(source, R.id.srl_verify_list, "field 'srlVerifyList'", SwipeRefreshLayout.class);
    target.rvVerifyList = Utils.findRequiredViewAsType(source, R.id.rv_verify_list, "field 'rvVerifyList'", RecyclerView.class);
    // The cancel view has no field of its own. Its handler repeats the toolbar's
    // cancel-timer-then-finish sequence, and DebouncingOnClickListener ignores rapid repeat
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_verify_cancel, "method 'backTo'");
    viewVerifyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CountDownTimer countDownTimer = target.countDownTimer;
        if (countDownTimer != null) {
          countDownTimer.cancel();
          target.countDownTimer = null;
        }
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffActivity target = this.target;
    // A second unbind fails here instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases only view references; the timer and adapter fields are not views and are left as
    // they are.
    target.toolbar = null;
    target.tvStationVerifyName = null;
    target.ivWriteIcon = null;
    target.tvWriteState = null;
    target.tvVerifyName = null;
    target.tvVerifyPhone = null;
    target.tvVerifyAlter = null;
    target.tvVerifyAccount = null;
    target.tvVerifyTime = null;
    target.tvVerifyNamePrefix = null;
    target.tvVerifyPhonePrefix = null;
    target.tvWriteFail = null;
    target.linearVerifyDetail = null;
    target.linearVerifyName = null;
    target.srlVerifyList = null;
    target.rvVerifyList = null;

    // Removes the listener, which captured target, so the view no longer points back at the
    // activity.
    viewVerifyCancel.setOnClickListener(null);
    viewVerifyCancel = null;
  }
}
