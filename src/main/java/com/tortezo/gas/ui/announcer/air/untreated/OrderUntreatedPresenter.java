/*
 * Presenter for the untreated-orders fragment, plus the RxJava subscribers that the fragment
 * attaches to its three requests. Each subscriber keeps the presenter and reaches the fragment
 * through presenter.view. The list subscriber chooses between showOrders and showEmptyState, while
 * the cancel and confirm subscribers only ask the view to reload. The fragment checks that the
 * model made by createModel exists before any request.
 */
package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;

import java.util.List;

public class OrderUntreatedPresenter extends BasePresenter implements OrderUntreatedContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new OrderUntreatedModel();
    }

    /**
     * Handles the order-list response and carries the refresh type fixed when the request was
     * made.
     */
    public static class OrderListSubscriber extends HttpSubscribe {
        public final OrderUntreatedPresenter presenter;

        public final Constant.RefreshType refreshType;

        public OrderListSubscriber(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
                boolean isShowLoading, Constant.RefreshType refreshType) {
            super(iBaseView, isShowLoading);
            this.presenter = orderUntreatedPresenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            // An empty list leads to the empty state: a response with 0 orders hides the list,
            // while 3 orders go to showOrders with the stored type.
            List orderList = (List) response.data;
            if (orderList.size() > 0) {
                ((OrderUntreatedContract.View) presenter.view).showOrders(orderList, refreshType);
            } else {
                ((OrderUntreatedContract.View) presenter.view).showEmptyState();
            }
        }

        /**
         * Any failure also shows the empty state, so an error and an empty result look the same to
         * the user.
         */
        @Override
        public void onFailure(String reason) {
            ((OrderUntreatedContract.View) presenter.view).showEmptyState();
        }
    }

    /**
     * Ignores the response body; success alone triggers the reload through reloadAfterCancel.
     */
    public static class CancelOrderSubscriber extends HttpSubscribe {
        public final OrderUntreatedPresenter presenter;

        public CancelOrderSubscriber(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
                boolean isShowLoading) {
            super(iBaseView, isShowLoading);
            this.presenter = orderUntreatedPresenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            ((OrderUntreatedContract.View) presenter.view).reloadAfterCancel();
        }
    }

    /**
     * Works like CancelOrderSubscriber, but success triggers reloadAfterConfirm.
     */
    public static class ConfirmPaySubscriber extends HttpSubscribe {
        public final OrderUntreatedPresenter presenter;

        public ConfirmPaySubscriber(OrderUntreatedPresenter orderUntreatedPresenter, IBaseView iBaseView,
                boolean isShowLoading) {
            super(iBaseView, isShowLoading);
            this.presenter = orderUntreatedPresenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            ((OrderUntreatedContract.View) presenter.view).reloadAfterConfirm();
        }
    }
}
