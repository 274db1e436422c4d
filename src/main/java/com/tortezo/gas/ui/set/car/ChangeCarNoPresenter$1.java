package com.tortezo.gas.ui.set.car;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * Subscriber for the bind request.
 */
public class ChangeCarNoPresenter$1 extends HttpSubscribe {
    public final ChangeCarNoPresenter presenter;
    public ChangeCarNoPresenter$1(ChangeCarNoPresenter changeCarNoPresenter, IBaseView proxyView, boolean showLoading) {
        super(proxyView, showLoading);
        this.presenter = changeCarNoPresenter;
    }

    @Override  // com.tortezo.baselib.base.http.HttpSubscribe
    public void onSuccess(Object result) {
        BaseResponse response = (BaseResponse) result;
        // The server message is toasted whatever the recode; the view decides whether to close.
        ToastUtils.showShort(response.msg);
        ((ChangeCarNoContract.View) this.presenter.proxyView).onBindCarResult(response.recode);
    }
}
