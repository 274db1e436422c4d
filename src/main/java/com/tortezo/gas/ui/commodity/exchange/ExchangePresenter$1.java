package com.tortezo.gas.ui.commodity.exchange;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.ExchangeData;

/**
 * Subscriber for the exchange request. On success it passes the reply's data to the view.
 */
public class ExchangePresenter$1 extends HttpSubscribe {
    public final ExchangePresenter presenter;

    public ExchangePresenter$1(ExchangePresenter exchangePresenter, IBaseView iBaseView, boolean showProgress) {
        super(iBaseView, showProgress);
        this.presenter = exchangePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // data is cast to ExchangeData. A null value would reach showExchangeData, which
        // dereferences it.
        BaseResponse baseResponse = (BaseResponse) result;
        ((ExchangeContract.View) this.presenter.view).showExchangeData((ExchangeData) baseResponse.data);
    }
}
