package com.tortezo.gas.ui.commodity.hot;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;

/**
 * Subscriber for the goods request. On success it hands the response data to the presenter's view.
 */
public class IntegralHotPresenter$1 extends HttpSubscribe {
  public final IntegralHotPresenter presenter;

  public IntegralHotPresenter$1(IntegralHotPresenter presenter, IBaseView view, boolean showLoading) {
    super(view,showLoading);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object t) {
    {
      // The response data must be IntegralMallGoodsData; any other type throws ClassCastException.
      IntegralMallGoodsData res = (IntegralMallGoodsData) ((BaseResponse) t).data;
      ((IntegralHotContract.View) presenter.view).showMallGoods(res);
    }
  }
}
