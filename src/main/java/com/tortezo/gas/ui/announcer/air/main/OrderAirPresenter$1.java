package com.tortezo.gas.ui.announcer.air.main;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;

public class OrderAirPresenter$1 extends HttpSubscribe {
  /**
   * Passes no view and shows no loading indicator.
   */
  protected OrderAirPresenter$1() {
    super(null, false);
  }

  @Override
  public void onSuccess(Object o) {
    BaseResponse response = (BaseResponse) o;
    throw null;
  }
}
