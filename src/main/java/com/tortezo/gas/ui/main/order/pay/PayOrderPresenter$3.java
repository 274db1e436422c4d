package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.SureWXPayData;

/**
 * Passes SureWXPayData to showSureWXPay on success. Unlike the other subscribers, it overrides
 * onFailure so the view receives the message through showError.
 */
public class PayOrderPresenter$3 extends HttpSubscribe {
    public final PayOrderPresenter presenter;

    public PayOrderPresenter$3(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
        super(iBaseView, needLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse t = (BaseResponse) o;
        ((PayOrderContract.View)this.presenter.view).showSureWXPay((SureWXPayData) t.data);
    }

    @Override
    public void onFailure(String msg) {
        ((PayOrderContract.View)this.presenter.view).showError(msg);
    }
}
