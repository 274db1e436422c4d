/*
 * A ButterKnife binding that finds required views in the fragment's root, assigns them to
 * MineFragment's fields and attaches debounced click listeners. The listeners handle these
 * actions: a logout confirmation dialog, account settings, coupons, two toasts for the captain
 * rows, and the recommend screen, which gets the fragment's stored statistics. unbind nulls those
 * fields, removes every listener and drops the held views. It can run only once per binding.
 */
package com.tortezo.gas.ui.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.coupon.show.CouponActivity;
import com.tortezo.gas.ui.recommend.container.RecommendContainerActivity;
import com.tortezo.gas.ui.set.phone.ChangePhoneNumberActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.analytics.MobclickAgent;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its already-cleared marker.
   */
  public MineFragment target;

  /**
   * Each clickable view is held so unbind can remove its listener.
   */
  public android.view.View loginOutView;

  public android.view.View amountSetView;

  public android.view.View amountCouponView;

  public android.view.View captainDetailView;

  public android.view.View captainDeclareView;

  public android.view.View amountRecommendView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, android.view.View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_amount_balance = Utils.findRequiredViewAsType(source, R.id.tv_amount_balance, "field 'tv_amount_balance'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // One lookup serves both the field cast and the listener. The description string appears only
    // in error messages.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'cl_login_out' and method 'loginOut'");
    target.cl_login_out = Utils.castView(view, R.id.login_out, "field 'cl_login_out'", ConstraintLayout.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // logout runs from the dialog's listener, not directly. The analytics event below fires on
        // every tap, whatever the user chooses.
        SelectDialog.show(target.getActivity(), "温馨提示", "退出账号后，下次将不会自动登录！",
            (DialogInterface dialog, int which) -> MineFragment.logout(target));
        MobclickAgent.onEvent(target.mContext, "login_out");
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_set, "field 'cl_amount_set' and method 'set'");
    target.cl_amount_set = Utils.castView(view, R.id.amount_set, "field 'cl_amount_set'", ConstraintLayout.class);
    amountSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Starts ChangePhoneNumberActivity from the host activity and records an analytics event.
        Intent intent = new Intent(target.getActivity(), ChangePhoneNumberActivity.class);
        target.startActivity(intent);

        MobclickAgent.onEvent(target.mContext, "account_set_enter");
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_coupon, "field 'cl_amount_coupon' and method 'coupon'");
    target.cl_amount_coupon = Utils.castView(view, R.id.amount_coupon, "field 'cl_amount_coupon'", ConstraintLayout.class);
    amountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        Intent intent1 = new Intent(target.getActivity(), CouponActivity.class);
        // The "from" extra set to "mine" tells the coupon screen where it was opened from.
        intent1.putExtra("from", "mine");
        target.startActivity(intent1);
        MobclickAgent.onEvent(target.mContext, "coupon_mine_enter");
      }
    });
    // linearCaptain is bound only as a field. Clicks go to the separate detail and declare views
    // below.
    target.linearCaptain = Utils.findRequiredViewAsType(source, R.id.linear_captain, "field 'linearCaptain'", LinearLayout.class);
    // The captain detail and declare rows only show short toasts.
    view = Utils.findRequiredView(source, R.id.linear_captain_detail, "method 'goToCaptainDetail'");
    captainDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        ToastUtils.showShort("队长点击");
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_captain_declare, "method 'goToCaptainDeclare'");
    captainDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        ToastUtils.showShort("申报点击");
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_recommend, "method 'recommend'");
    amountRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        Intent intent = new Intent(target.getActivity(), RecommendContainerActivity.class);
        // integralCount is sent as a String, so 12 becomes "12". The list extra is null if no
        // statistics response has arrived yet.
        intent.putExtra("integralCount", "" + target.integralCount);
        intent.putExtra("list", target.statisticsJson);
        target.startActivity(intent);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it keeps no references to the destroyed layout.
    target.tv_car_num = null;
    target.tv_amount_balance = null;
    target.tv_level = null;
    target.cl_login_out = null;
    target.cl_amount_set = null;
    target.cl_amount_coupon = null;
    target.linearCaptain = null;

    // Listeners are removed before each held view reference is dropped.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    amountSetView.setOnClickListener(null);
    amountSetView = null;
    amountCouponView.setOnClickListener(null);
    amountCouponView = null;
    captainDetailView.setOnClickListener(null);
    captainDetailView = null;
    captainDeclareView.setOnClickListener(null);
    captainDeclareView = null;
    amountRecommendView.setOnClickListener(null);
    amountRecommendView = null;
  }
}
