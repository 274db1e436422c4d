package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

public class OrderUntreatedPresenter$2 extends HttpSubscribe {
  public final OrderUntreatedPresenter presenter;

  public OrderUntreatedPresenter$2(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
      boolean isShowLoading) {
    super(iBaseView, isShowLoading);
    this.presenter = orderUntreatedPresenter;
  }

  @Override
  public void onSuccess(Object o) {
    // The response body is not read. Any success reloads the whole list, so the deleted order
    // disappears.
    BaseResponse response = (BaseResponse) o;
    ((OrderUntreatedContract.View) presenter.view).reloadAfterCancel();
  }
}
