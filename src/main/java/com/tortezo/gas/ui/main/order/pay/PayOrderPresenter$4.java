package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.PayStyleData;

/**
 * Passes response data, cast to PayStyleData, to showPayStyle. Data of any other type makes the
 * cast throw.
 */
public class PayOrderPresenter$4 extends HttpSubscribe {
    public final PayOrderPresenter presenter;

    public PayOrderPresenter$4(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
        super(iBaseView, needLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse t = (BaseResponse) o;
        ((PayOrderContract.View)this.presenter.view).showPayStyle((PayStyleData) t.data);
    }
}
