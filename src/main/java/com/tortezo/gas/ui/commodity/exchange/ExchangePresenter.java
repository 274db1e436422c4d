/*
 * Supplies the exchange screen's model and the subscriber for its exchange request.
 * ExchangeActivity builds and subscribes to the request itself and passes this subscriber in. On
 * success, the subscriber forwards the reply to the presenter's view.
 */
package com.tortezo.gas.ui.commodity.exchange;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.ExchangeData;

public class ExchangePresenter extends BasePresenter
        implements ExchangeContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new ExchangeModel();
    }

    /**
     * Holds the presenter so the reply can reach whichever view the presenter holds when the
     * response arrives.
     */
    public static class ExchangeSubscriber extends HttpSubscribe {
        public final ExchangePresenter presenter;

        public ExchangeSubscriber(ExchangePresenter exchangePresenter, IBaseView iBaseView, boolean showProgress) {
            super(iBaseView, showProgress);
            this.presenter = exchangePresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // The casts assume the response is a BaseResponse whose data field holds ExchangeData.
            BaseResponse baseResponse = (BaseResponse) result;
            ((ExchangeContract.View) this.presenter.view).showExchangeData((ExchangeData) baseResponse.data);
        }
    }
}
