/*
 * Connects the order detail layout to the activity's fields by view id and installs three
 * debounced click listeners. The coupon row sends couponParam as JSON to CouponUseActivity with
 * request code 101. Pay opens PayOrderActivity with the activity's price and coupon fields, and
 * cancel closes the screen. Both listeners read the activity's state at click time, so they see
 * whatever showOrderDetail and onActivityResult last wrote. unbind clears the view fields and the
 * listeners, and a second call throws.
 */
package com.tortezo.gas.ui.main.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.tortezo.gas.ui.coupon.use.CouponUseActivity;
import com.tortezo.gas.ui.main.order.pay.PayOrderActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind finds it null and throws.
   */
  public OrderDetailActivity target;

  /**
   * The views that carry click listeners are kept so that unbind can remove those listeners.
   */
  public View rlCouponView;

  public View tvGoPayView;

  public View tvCancelView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPlateInfo = Utils.findRequiredViewAsType(source, R.id.tv_plate_info, "field 'tvPlateInfo'", TextView.class);
    target.tvStationInfo = Utils.findRequiredViewAsType(source, R.id.tv_station_info, "field 'tvStationInfo'", TextView.class);
    target.tvCurrCarNum = Utils.findRequiredViewAsType(source, R.id.tv_curr_car_num, "field 'tvCurrCarNum'", TextView.class);
    target.rvCommodityList = Utils.findRequiredViewAsType(source, R.id.rv_commodity_list, "field 'rvCommodityList'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvAvailableCoupon = Utils.findRequiredViewAsType(source, R.id.tv_available_coupon, "field 'tvAvailableCoupon'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvTotalPreferential = Utils.findRequiredViewAsType(source, R.id.tv_total_preferential, "field 'tvTotalPreferential'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'coupon'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    // A debounced listener, so quick repeated taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // couponParam is null when no coupon query has run, and Gson then writes the text "null".
        // Request code 101 is what onActivityResult checks for when the result comes back.
        String parmString = new Gson().toJson(target.couponParam);
        //打开优惠券列表界面
        Intent couponIntent = new Intent(target, CouponUseActivity.class);
        couponIntent.putExtra("param", parmString);
        target.startActivityForResult(couponIntent, 101);
      }
    });
    target.tvCouponPreferential = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preferential, "field 'tvCouponPreferential'", TextView.class);
    target.rlCouponPreferential = Utils.findRequiredViewAsType(source, R.id.rl_coupon_preferential, "field 'rlCouponPreferential'", RelativeLayout.class);
    target.tvVipPreferential = Utils.findRequiredViewAsType(source, R.id.tv_vip_preferential, "field 'tvVipPreferential'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'goPay'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //去支付
        if (target.orderAmount != 0) {
          Intent intent = new Intent(target, PayOrderActivity.class);
          // Sends the station text as shown, which includes the label from the station string
          // resource.
          intent.putExtra("station_name", target.tvStationInfo.getText().toString());
          intent.putExtra("total_price", target.totalPrice);
          intent.putExtra("order_id", target.orderId);
          // The level amount is sent as the text kept in levelAmountText, and the coupon fields as
          // last set by the picker.
          intent.putExtra("level_amount", target.levelAmountText);
          intent.putExtra("befor_price", target.orderAmount);
          intent.putExtra("section_id", target.gasStationId);
          intent.putExtra("coupon_id", target.couponId);
          intent.putExtra("coupon_type", target.couponType);
          intent.putExtra("coupon_amount", target.couponAmount);
          target.startActivity(intent);
        }
        MobclickAgent.onEvent(target.mContext, "go_to_pay");
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel only closes this screen.
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so any later unbind reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPlateInfo = null;
    target.tvStationInfo = null;
    target.tvCurrCarNum = null;
    target.rvCommodityList = null;
    target.tvCoupon = null;
    target.tvAvailableCoupon = null;
    target.tvOriginalPrice = null;
    target.tvTotalPreferential = null;
    target.tvTotal = null;
    target.rlCoupon = null;
    target.tvCouponPreferential = null;
    target.rlCouponPreferential = null;
    target.tvVipPreferential = null;
    target.llPay = null;
    target.tvGoPay = null;
    target.tvCancel = null;

    // The listeners are removed before the view references are dropped.
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
