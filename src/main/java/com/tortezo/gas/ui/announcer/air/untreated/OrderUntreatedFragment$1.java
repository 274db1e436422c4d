package com.tortezo.gas.ui.announcer.air.untreated;

import android.view.View;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.adapter.OrderUntreatedAdapter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.bean.param.OrderAirCancelParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Long-click handler. It offers deletion only for status 0 orders, through the fragment's shared
 * dialog.
 */
public class OrderUntreatedFragment$1 implements OrderUntreatedAdapter.OnItemLongClickListener {
  public final OrderUntreatedFragment fragment;

  public OrderUntreatedFragment$1(OrderUntreatedFragment orderUntreatedFragment) {
    this.fragment = orderUntreatedFragment;
  }

  @Override
  public void onItemLongClick(int position) {
    // Skipped when the list is empty. position indexes orderList, which changes only on pull-down
    // refresh, so it must match the adapter rows.
    if (fragment.orderList.size() > 0) {
      final AdminOrderData.OrderBean order = fragment.orderList.get(position);
      if (order.getStatus() == 0) {
        fragment.confirmDialog.reset();
        fragment.confirmDialog.setTitle("提示");
        fragment.confirmDialog.setMessage("确认删除订单吗？");
        fragment.confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            OrderAirCancelParam param = new OrderAirCancelParam();
            param.setId(order.getId());
            OrderUntreatedPresenter presenter = (OrderUntreatedPresenter) OrderUntreatedFragment.getPresenter(fragment);
            if ((OrderUntreatedModel) presenter.model == null) {
              throw null;
            }
            // On success the presenter calls reloadAfterCancel, which refreshes the list.
            RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).cancelOrderAir(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(((OrderUntreatedContract.View) presenter.view).bindToLifecycle())
                .subscribe(new OrderUntreatedPresenter$2(presenter, presenter.view, false));
          }
        });
        fragment.confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        });
        fragment.confirmDialog.show();
      }
    }
  }
}
