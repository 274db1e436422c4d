/*
 * Connects ShowCommActivity's fields and click handlers to the views of an already inflated
 * layout, using ButterKnife's Unbinder contract. The constructor looks up each required view by id
 * in source and casts it into the matching target field. For four views it installs debouncing
 * click listeners that call the activity's ivShopClick, searchStation, pay and sort methods. It
 * keeps those four views so unbind can later remove their listeners. unbind is meant to run once,
 * after binding: it clears the target's view fields and the listeners, and a second call throws.
 */
package com.tortezo.gas.ui.commodity.show;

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

import com.tortezo.gas.R;

public class ShowCommActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public ShowCommActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for searchView, payView and
   * sortView.
   */
  public View shopView;

  public View searchView;

  public View payView;

  public View sortView;

  @UiThread
  public ShowCommActivity_ViewBinding(final ShowCommActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the listener setup, and is reused for all
    // four.
    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_comm_name = Utils.findRequiredViewAsType(source, R.id.edt_comm_name, "field 'edt_comm_name'", EditText.class);
    target.tv_integ = Utils.findRequiredViewAsType(source, R.id.tv_integ, "field 'tv_integ'", TextView.class);
    target.rv_comm_list = Utils.findRequiredViewAsType(source, R.id.rv_comm_list, "field 'rv_comm_list'", RecyclerView.class);
    target.srl_comm = Utils.findRequiredViewAsType(source, R.id.srl_commr, "field 'srl_comm'", SwipeRefreshLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
    target.iv_up_sort = Utils.findRequiredViewAsType(source, R.id.iv_up_sort, "field 'iv_up_sort'", ImageView.class);
    target.iv_down_sort = Utils.findRequiredViewAsType(source, R.id.iv_down_sort, "field 'iv_down_sort'", ImageView.class);
    // iv_shop is both a field and a click source, so it is found once, then cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'iv_shop' and method 'ivShopClick'");
    target.iv_shop = Utils.castView(view, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    shopView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap calls
    // ivShopClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivShopClick();
      }
    });
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cart_list, "field 'rvCartList'", RecyclerView.class);
    target.linearCart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linearCart'", LinearLayout.class);
    // The search, pay and sort views get listeners but no target field.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchStation'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'sort'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCommActivity target = this.target;
    // this.target is nulled before any field is touched, so the second of two unbind calls fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edt_comm_name = null;
    target.tv_integ = null;
    target.rv_comm_list = null;
    target.srl_comm = null;
    target.rv_search_result = null;
    target.cb_look = null;
    target.iv_up_sort = null;
    target.iv_down_sort = null;
    target.iv_shop = null;
    target.rvCartList = null;
    target.linearCart = null;

    // Removing the listeners drops the anonymous listeners' captured references to target.
    shopView.setOnClickListener(null);
    shopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    payView.setOnClickListener(null);
    payView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
