/*
 * Binds the coupon page's views into ShowCouponActivity's public fields by id and attaches four
 * debounced click handlers. They serve the cart icon, the pay button, the station search button
 * and the sort control, and each acts directly on the activity's state. Every lookup is required,
 * so the constructor needs the inflated layout to contain all of these ids. unbind clears the
 * fields, detaches the handlers and refuses a second call.
 */
package com.tortezo.gas.ui.commodity.coupon;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.ui.commodity.exchange.ExchangeActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ShowCouponActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here means the bindings were already released.
     */
    public ShowCouponActivity target;

    /**
     * The four clicked views are kept so that unbind can detach their listeners.
     */
    public View shopView;
    public View payButton;
    public View searchButton;
    public View sortView;

    @UiThread
    public ShowCouponActivity_ViewBinding(ShowCouponActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
        target.srl_order = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srl_order'", SwipeRefreshLayout.class);
        target.tv_integ = Utils.findRequiredViewAsType(source, R.id.tv_integ, "field 'tv_integ'", TextView.class);
        target.edt_station_name = Utils.findRequiredViewAsType(source, R.id.edt_station_name, "field 'edt_station_name'", EditText.class);
        target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
        target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
        target.iv_up_sort = Utils.findRequiredViewAsType(source, R.id.iv_up_sort, "field 'iv_up_sort'", ImageView.class);
        target.iv_down_sort = Utils.findRequiredViewAsType(source, R.id.iv_down_sort, "field 'iv_down_sort'", ImageView.class);
        View view;
        // iv_shop is first found untyped so that the same view can be stored on the activity and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'iv_shop' and method 'ivShopClick'");
        target.iv_shop = Utils.castView(view, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The panel opens only when the cart holds at least one unit and the panel is
                // hidden. Every other tap hides it, so an empty cart never shows it.
                if (target.cartCommodities.size()>0 && target.linearCart.getVisibility()==View.GONE){
                    target.linearCart.setVisibility(View.VISIBLE);
                }else{
                    target.linearCart.setVisibility(View.GONE);
                }
            }
        });
        target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cart_list, "field 'rvCartList'", RecyclerView.class);
        target.linearCart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linearCart'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
        payButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Paying needs a non-empty cart and a total that does not exceed the balance: 300
                // points against 250 is refused, while 250 against 250 goes through.
                if (target.cartCommodities.size() == 0) {
                    ToastUtils.showShort("请选择兑换商品或优惠券");
                    return;
                } else if (target.totalIntegral > target.integral) {
                    ToastUtils.showShort("积分不足");
                    return;
                }else {
                    // The cart is handed over as a JSON array of cartList, one element per
                    // commodity with its count. Both lists are then replaced with new empty ones. totalIntegral stays
                    // as it is until onResume zeroes it.
                    target.cartGoodAdapter.setNewData(new ArrayList<>());
                    target.linearCart.setVisibility(View.GONE);
                    Intent intent = new Intent(target,ExchangeActivity.class);
                    // flag 1, the section, the total and the balance travel as extras alongside
                    // the cart JSON.
                    intent.putExtra("flag",1);
                    intent.putExtra("sectionName",target.sectionName);
                    intent.putExtra("sectionId",target.sectionId);
                    intent.putExtra("totalInteg",target.totalIntegral);
                    intent.putExtra("integral",target.integral);

                    String commdity = new Gson().toJson(target.cartList);
                    Log.d("jsonArray",commdity);
                    intent.putExtra("commodityInfo",commdity);
                    target.startActivity(intent);
                    // With cartList now empty, onResume on return shows the default cart icon as
                    // well as a zero total.
                    target.cartList =new ArrayList<>();
                    target.cartCommodities =new ArrayList<>();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchStation'");
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                String sectionName = target.edt_station_name.getText().toString().trim();
                StationParam stationParam = new StationParam();
                stationParam.setSectionName(sectionName);
                stationParam.setPageNum(1);
                // Unlike the text watcher, which asks for 10, this button asks for page 1 with a
                // page size of 1.
                stationParam.setPageSize(1);
                ((ShowCouponPresenter)target.presenter).loadStations(stationParam);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort, "method 'sort'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each tap flips the order, highlights the matching arrow and reloads from page 1.
                // sortAscending starts true to match the initial "asc".
                target.sortAscending = !target.sortAscending;
                if (target.sortAscending) {
                    target.iv_up_sort.setImageResource(R.drawable.icon_sort_up_primary);
                    target.iv_down_sort.setImageResource(R.drawable.icon_sort_down_default);
                    target.sortType = "asc";
                    target.refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                    // Setting pageNum to 0 makes loadCoupons ask for page 1, and PULL_DOWN_REFRESH
                    // makes showCoupons replace the grid.
                    target.pageNum = 0;
                    target.loadCoupons();


                } else {
                    target.iv_up_sort.setImageResource(R.drawable.icon_sort_up_default);
                    target.iv_down_sort.setImageResource(R.drawable.icon_sort_down_primary);
                    target.sortType = "desc";
                    target.refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                    target.pageNum = 0;
                    target.loadCoupons();
                }
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ShowCouponActivity target = this.target;
        // A second unbind throws here, before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rvCouponList = null;
        target.srl_order = null;
        target.tv_integ = null;
        target.edt_station_name = null;
        target.rv_search_result = null;
        target.cb_look = null;
        target.iv_up_sort = null;
        target.iv_down_sort = null;
        target.iv_shop = null;
        target.rvCartList = null;
        target.linearCart = null;
        // Listeners are removed so these views stop calling handlers that act on the activity.
        shopView.setOnClickListener(null);
        shopView = null;
        payButton.setOnClickListener(null);
        payButton = null;
        searchButton.setOnClickListener(null);
        searchButton = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
