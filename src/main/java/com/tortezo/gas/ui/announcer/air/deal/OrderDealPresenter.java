/*
 * Creates the empty model and defines OrderListSubscriber. The subscriber receives the order-list
 * response and chooses between the list view and the empty view.
 */
package com.tortezo.gas.ui.announcer.air.deal;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;

import java.util.List;

public class OrderDealPresenter extends BasePresenter implements OrderDealContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new OrderDealModel();
    }

    /**
     * Keeps the presenter and the refresh mode given at subscription; its view calls go through
     * presenter.view, not through the view passed to the superclass.
     */
    public static class OrderListSubscriber extends HttpSubscribe {
        public final OrderDealPresenter presenter;
        public final Constant.RefreshType refreshType;

        public OrderListSubscriber(OrderDealPresenter presenter, IBaseView view, boolean showLoading, Constant.RefreshType refreshType) {
            super(view, showLoading);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            // response.data must be a non-null List. An empty list gets the same empty layout as a
            // failure, while a list of 3 orders goes to showOrders with the stored refresh mode.
            if (((List) response.data).size() > 0) {
                ((OrderDealContract.View) presenter.view).showOrders((List) response.data, refreshType);
            } else {
                ((OrderDealContract.View) presenter.view).showEmpty();
            }
        }

        /**
         * Any failure shows the empty layout, the same as an empty result.
         */
        @Override
        public void onFailure(String errorDes) {
            ((OrderDealContract.View) presenter.view).showEmpty();
        }
    }
}
