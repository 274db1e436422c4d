/*
 * Presenter for the order receipt screen that turns HTTP results into calls on the view through
 * three nested subscribers. Each subscriber keeps the presenter it was built with. It casts the
 * response's data to the bean it expects and passes it to the matching OrderReceiptContract.View
 * method, reached through presenter.view. A created order leads to showQrCode, a status result to
 * showOrderStatus and a payment confirmation to showConfirmSuccess.
 */
package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.AdminConfirmData;
import com.tortezo.gas.bean.data.CreateOrderData;
import com.tortezo.gas.bean.data.OrderStatusData;

/**
 * <p>Description : 创建订单Presenter</p>
 */
public class OrderReceiptPresenter extends BasePresenter implements OrderReceiptContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new OrderReceiptModel();
    }

    /**
     * Handles the create-order response; it does not override onFailure, so failures fall to the
     * handling in HttpSubscribe.
     */
    public static class CreateOrderSubscriber extends HttpSubscribe {
        public final OrderReceiptPresenter presenter;

        public CreateOrderSubscriber(OrderReceiptPresenter presenter, IBaseView baseView, boolean isNeedLoadingDialog) {
            super(baseView, isNeedLoadingDialog);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            // The cast expects the response to carry a CreateOrderData; any other data type raises
            // ClassCastException here.
            BaseResponse createDataBaseResponse = (BaseResponse) o;
            ((OrderReceiptContract.View) presenter.view).showQrCode((CreateOrderData) createDataBaseResponse.data);
        }
    }

    public static class OrderStatusSubscriber extends HttpSubscribe {
        public final OrderReceiptPresenter presenter;

        public OrderStatusSubscriber(OrderReceiptPresenter presenter, IBaseView baseView_, boolean isNeedLoadingDialog_) {
            super(baseView_, isNeedLoadingDialog_);
            this.presenter = presenter;
        }

        /**
         * Passes the failure text straight to the view as a message.
         */
        @Override
        public void onFailure(String msg) {
            ((OrderReceiptContract.View) presenter.view).showMessage(msg);
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse orderStatusModelBaseResponse = (BaseResponse) o;
            ((OrderReceiptContract.View) presenter.view).showOrderStatus((OrderStatusData) orderStatusModelBaseResponse.data);
        }
    }

    public static class ConfirmPaySubscriber extends HttpSubscribe {
        public final OrderReceiptPresenter presenter;

        public ConfirmPaySubscriber(OrderReceiptPresenter presenter, IBaseView baseView, boolean isNeedLoadingDialog) {
            super(baseView, isNeedLoadingDialog);
            this.presenter = presenter;
        }

        /**
         * Drops the failure text, so the view learns only that confirmation failed.
         */
        @Override
        public void onFailure(String msg) {
            ((OrderReceiptContract.View) presenter.view).showConfirmFailed();
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse adminConfirmDataBaseResponse = (BaseResponse) o;
            ((OrderReceiptContract.View) presenter.view).showConfirmSuccess((AdminConfirmData) adminConfirmDataBaseResponse.data);
        }
    }
}
