/*
 * Binds the pay page's views into PayOrderActivity and turns a tap on the pay button into a pay
 * request chosen by the selected pay way. The constructor finds each view in source, writes it
 * into the activity's fields and installs the click listener, and unbind later clears those fields
 * and the listener. On a click the listener reads order and coupon values from the activity and
 * builds a PayOrderParam or PayWXOrderParam. It sends the param through PayOrderPresenter, whose
 * subscribers call back into the activity on the main thread. The constructor must run before any
 * click, and unbind throws if it is called a second time.
 */
package com.tortezo.gas.ui.main.order.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.param.PayOrderParam;
import com.tortezo.gas.bean.param.PayWXOrderParam;
import com.tortezo.gas.widget.PayWaysGroup;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its view fields; it is null once unbound.
   */
  public PayOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  public View payView;

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the layout lacks that id, so a
    // renamed id breaks binding instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.payWaysGroup = Utils.findRequiredViewAsType(source, R.id.pwg_pay_ways, "field 'payWaysGroup'", PayWaysGroup.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    target.tvGroupBuyPay = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuyPay'", TextView.class);
    View view;
    // The pay button is looked up once, then both stored in tvPay and given the click handler,
    // which is why the description names a field and a method.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'confirmPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Pays the order with the selected pay way
        PayOrderActivity activity = target;
        // With no pay way selected, no request is sent and the user is asked to pick one.
        if (activity.payWaysGroup.getSelectedView() == null) {
          ToastUtils.showShort(R.string.select_pay_way);
        } else {
          switch (activity.payWaysGroup.getSelectedView().getId()) {
            case R.id.tv_balance_pay: {
              // Balance, cash and group-buy fill the same PayOrderParam fields, with beforePrice
              // as the total, and differ only in payType (3, 4 or 11); all go through payOrder,
              // whose result reaches showPayOrder.
              PayOrderParam param = new PayOrderParam();
              param.setOrderId(activity.orderId);
              param.setTotalAmount(activity.beforePrice);
              param.setLevelAmount(activity.levelAmount);
              param.setPayType(3);
              param.setCouponId(activity.couponId);
              param.setCouponAmount(activity.couponAmount);
              param.setCouponType(activity.couponType);
              ((PayOrderPresenter) activity.presenter).payOrder(param);
              break;
            }
            case R.id.tv_cash_pay: {
              PayOrderParam param = new PayOrderParam();
              param.setOrderId(activity.orderId);
              param.setTotalAmount(activity.beforePrice);
              param.setLevelAmount(activity.levelAmount);
              param.setPayType(4);
              param.setCouponId(activity.couponId);
              param.setCouponAmount(activity.couponAmount);
              param.setCouponType(activity.couponType);
              ((PayOrderPresenter) activity.presenter).payOrder(param);
              // The analytics event is sent as soon as the request is started, not after it
              // succeeds.
              MobclickAgent.onEvent(activity.context, "cash_pay");
              break;
            }
            case R.id.tv_group_buy: {
              PayOrderParam param = new PayOrderParam();
              param.setOrderId(activity.orderId);
              param.setTotalAmount(activity.beforePrice);
              param.setLevelAmount(activity.levelAmount);
              param.setPayType(11);
              param.setCouponId(activity.couponId);
              param.setCouponAmount(activity.couponAmount);
              param.setCouponType(activity.couponType);
              ((PayOrderPresenter) activity.presenter).payOrder(param);
              break;
            }
            // WeChat pay uses its own param, with payableFee in place of the total and level
            // amounts. Its result goes to showPayWXOrder through PayOrderPresenter.WxOrderSubscriber, not through
            // payOrder.
            case R.id.tv_wx_pay: {
              PayWXOrderParam param = new PayWXOrderParam();
              param.setOrderId(activity.orderId);
              // The payable fee here is totalPrice, while the other pay ways send beforePrice as
              // the total amount.
              param.setPayableFee(activity.totalPrice);
              param.setCouponAmount(activity.couponAmount);
              param.setCouponId(activity.couponId);
              param.setCouponType(activity.couponType);
              param.setBody("\u8d2d\u4e70\u4e86\u5546\u54c1");
              // The request is built here rather than in the presenter, but it is still bound to
              // the view's lifecycle, so the stream ends when the page does.
              PayOrderPresenter presenter = (PayOrderPresenter) activity.presenter;
              RetrofitFactory.getHttpApi(OrderHttpApi.class).createAppWxOrder(param)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(((PayOrderContract.View) presenter.view).bindToLifecycle())
                  .subscribe(new PayOrderPresenter.WxOrderSubscriber(presenter, presenter.view, true));
              MobclickAgent.onEvent(activity.context, "wx_pay");
              break;
            }
            // This pay way only shows a toast and sends no request.
            case R.id.tv_zfb_pay:
              ToastUtils.showShort("\u652f\u4ed8\u5b9d");
              break;
            // Any other selected id is treated the same as no selection.
            default:
              ToastUtils.showShort(R.string.select_pay_way);
              break;
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets the method null the field before clearing the views, so a second
    // call throws instead of clearing twice.
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNeedPay = null;
    target.tvStation = null;
    target.payWaysGroup = null;
    target.tvWxPay = null;
    target.tvCashPay = null;
    target.tvBalancePay = null;
    target.tvGroupBuyPay = null;
    target.tvPay = null;

    // Removing the listener stops a late click from reaching an activity whose fields are cleared.
    payView.setOnClickListener(null);
    payView = null;
  }
}
