package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.CreateOrderData;

/**
 * Handles the create-order response. Data is cast without a null check, so showQrCode receives
 * null when the response carries no data.
 */
public class OrderReceiptPresenter$1 extends HttpSubscribe {
    public final OrderReceiptPresenter presenter;

    public OrderReceiptPresenter$1(OrderReceiptPresenter presenter, IBaseView baseView, boolean isNeedLoadingDialog) {
        super(baseView, isNeedLoadingDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse createDataBaseResponse = (BaseResponse) o;
        ((OrderReceiptContract.View) presenter.view).showQrCode((CreateOrderData) createDataBaseResponse.data);
    }
}
