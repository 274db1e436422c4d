package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.PayWXOrderData;

/**
 * Subscriber for the WeChat order request. On success, response data cast to PayWXOrderData goes
 * to showPayWXOrder; failures use HttpSubscribe's default.
 */
public class PayOrderPresenter$2 extends HttpSubscribe {
    public final PayOrderPresenter presenter;

    public PayOrderPresenter$2(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
        super(iBaseView, needLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse t = (BaseResponse) o;
        ((PayOrderContract.View)this.presenter.view).showPayWXOrder((PayWXOrderData) t.data);
    }
}
