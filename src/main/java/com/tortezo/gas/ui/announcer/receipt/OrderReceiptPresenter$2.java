package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.OrderStatusData;

/**
 * Handles the order status query. A failure message goes straight to the view. On success, the
 * data is cast unchecked and may be null.
 */
public class OrderReceiptPresenter$2 extends HttpSubscribe {
    public final OrderReceiptPresenter presenter;

    public OrderReceiptPresenter$2(OrderReceiptPresenter presenter, IBaseView baseView_, boolean isNeedLoadingDialog_) {
        super(baseView_, isNeedLoadingDialog_);
        this.presenter = presenter;
    }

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
