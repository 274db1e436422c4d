/*
 * Presenter for the point screen: it supplies an empty OrderPointModel, plus the subscriber that
 * OrderPointActivity.loadData attaches to each history request.
 */
package com.tortezo.gas.ui.announcer.point;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.ExchangeHistoryData;

public class OrderPointPresenter extends BasePresenter
        implements OrderPointContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new OrderPointModel();
    }

    /**
     * Holds the refresh type from the moment the request was made, so a reply that arrives after
     * the activity's refreshType has changed is still applied as the kind of load that asked for
     * it.
     */
    public static class ExchangeHistorySubscriber extends HttpSubscribe {
        public final OrderPointPresenter presenter;
        public final Constant.RefreshType refreshType;

        public ExchangeHistorySubscriber(OrderPointPresenter presenter, IBaseView view, boolean isHandled, Constant.RefreshType refreshType) {
            super(view, isHandled);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            // The response body is cast to ExchangeHistoryData, and its list goes to the view
            // unchanged.
            ExchangeHistoryData litData = (ExchangeHistoryData) response.data;
            ((OrderPointContract.View) presenter.view).showExchangeHistory(litData.getList(),refreshType);
        }
    }
}
