package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.AdminConfirmData;

/**
 * Handles the admin confirm call. On failure the server message is dropped and the view only
 * learns that confirmation failed. On success, the data is cast unchecked.
 */
public class OrderReceiptPresenter$3 extends HttpSubscribe {
    public final OrderReceiptPresenter presenter;

    public OrderReceiptPresenter$3(OrderReceiptPresenter presenter, IBaseView baseView, boolean isNeedLoadingDialog) {
        super(baseView, isNeedLoadingDialog);
        this.presenter = presenter;
    }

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
