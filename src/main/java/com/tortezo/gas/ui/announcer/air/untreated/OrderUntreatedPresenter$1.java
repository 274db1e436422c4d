package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;

import java.util.List;

public class OrderUntreatedPresenter$1 extends HttpSubscribe {
  public final OrderUntreatedPresenter presenter;

  /**
   * Stored per request, so the reply is applied with the refresh type that was active when it was
   * sent.
   */
  public final Constant.RefreshType refreshType;

  public OrderUntreatedPresenter$1(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
      boolean isShowLoading, Constant.RefreshType refreshType) {
    super(iBaseView, isShowLoading);
    this.presenter = orderUntreatedPresenter;
    this.refreshType = refreshType;
  }

  @Override
  public void onSuccess(Object o) {
    BaseResponse response = (BaseResponse) o;
    List orderList = (List) response.data;
    // An empty result shows the empty state rather than an empty list.
    if (orderList.size() > 0) {
      ((OrderUntreatedContract.View) presenter.view).showOrders(orderList, refreshType);
    } else {
      ((OrderUntreatedContract.View) presenter.view).showEmptyState();
    }
  }

  /**
   * A failed request also shows the empty state and hides any orders already listed.
   */
  @Override
  public void onFailure(String reason) {
    ((OrderUntreatedContract.View) presenter.view).showEmptyState();
  }
}
