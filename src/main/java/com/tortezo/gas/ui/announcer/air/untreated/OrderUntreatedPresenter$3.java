package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

public class OrderUntreatedPresenter$3 extends HttpSubscribe {
  public final OrderUntreatedPresenter presenter;

  public OrderUntreatedPresenter$3(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
      boolean isShowLoading) {
    super(iBaseView, isShowLoading);
    this.presenter = orderUntreatedPresenter;
  }

  @Override
  public void onSuccess(Object o) {
    // The response body is not read. Any success reloads the whole list, so it reflects the
    // confirmed order.
    BaseResponse response = (BaseResponse) o;
    ((OrderUntreatedContract.View) presenter.view).reloadAfterConfirm();
  }
}
