/*
 * Binds IntegralHotFragment's views. The constructor looks up each required view into the
 * fragment's fields and attaches debounced click handlers to the shop icon and pay button. unbind
 * nulls those fields and detaches the handlers. The pay handler checks the cart total against the
 * available points before opening ExchangeActivity with the cart.
 */
package com.tortezo.gas.ui.commodity.hot;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.commodity.exchange.ExchangeActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class IntegralHotFragment_ViewBinding implements Unbinder {
  public IntegralHotFragment target;

  public View ivShopView;

  public View btnPayView;

  @UiThread
  public IntegralHotFragment_ViewBinding(final IntegralHotFragment target, View source) {
    this.target = target;

    View view;
    target.mGoodRecyler = Utils.findRequiredViewAsType(source, R.id.goods_recyle, "field 'mGoodRecyler'", RecyclerView.class);
    target.srl_station = Utils.findRequiredViewAsType(source, R.id.srl_station, "field 'srl_station'", SwipeRefreshLayout.class);
    target.tv_integ = Utils.findRequiredViewAsType(source, R.id.tv_integ, "field 'tv_integ'", TextView.class);
    // iv_shop is both a bound field and a click target, so the view is also kept in ivShopView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'iv_shop' and method 'ivShopClick'");
    target.iv_shop = Utils.castView(view, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the cart panel only when something is selected and the panel is hidden; any other
        // tap hides it.
        if(target.selectedGoods.size() > 0 && target.linearCart.getVisibility()==View.GONE){
          target.linearCart.setVisibility(View.VISIBLE);
        }else {
          target.linearCart.setVisibility(View.GONE);
        }
      }
    });
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cart_list, "field 'rvCartList'", RecyclerView.class);
    target.linearCart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linearCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(target.selectedGoods.size()==0){
          ToastUtils.showShort("请选择兑换商品或优惠券");
        }else {
          // 0 falls back to the stored stationIntegral, which is then kept on the fragment for
          // later taps.
          if(target.integral==0){
            ConfigUtil configUtil = ConfigUtil.instance;
            target.integral= BaseApplication.spUtils.getInt("stationIntegral");
          }
          // E.g. a total of 130 with 100 points available shows the toast and keeps the cart.
          if (target.totalIntegral > target.integral) {
            ToastUtils.showShort("积分不足");
          } else {
            target.cartAdapter.setNewData(new ArrayList<>());
            target.linearCart.setVisibility(View.GONE);
            Intent jumpToOtherId = new Intent(target.getActivity(), ExchangeActivity.class);
            jumpToOtherId.putExtra("flag", 1);
            jumpToOtherId.putExtra("sectionId", target.sectionId);
            jumpToOtherId.putExtra("sectionName", "");
            jumpToOtherId.putExtra("totalInteg", target.totalIntegral);
            jumpToOtherId.putExtra("integral", target.integral);

            // Cart lines go as JSON; the activity is started for a result with request code 129.
            jumpToOtherId.putExtra("commodityInfo", new Gson().toJson(target.cartCommodities));
            target.startActivityForResult(jumpToOtherId, 129);
            // The cart lists are reset after serializing. totalIntegral stays as it is until the
            // fragment's next onResume recomputes it from the empty cart as 0.
            target.cartCommodities = new ArrayList<>();
            target.selectedGoods = new ArrayList<>();

          }

        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHotFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodRecyler = null;
    target.srl_station = null;
    target.tv_integ = null;
    target.iv_shop = null;
    target.rvCartList = null;
    target.linearCart = null;

    ivShopView.setOnClickListener(null);
    ivShopView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
