package com.tortezo.gas.ui.set.car;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * Subscriber for the change request.
 */
public class ChangeCarNoPresenter$2 extends HttpSubscribe {
    public final ChangeCarNoPresenter presenter;
    public ChangeCarNoPresenter$2(ChangeCarNoPresenter changeCarNoPresenter, IBaseView proxyView, boolean showLoading) {
        super(proxyView, showLoading);
        this.presenter = changeCarNoPresenter;
    }

    @Override  // com.tortezo.baselib.base.http.HttpSubscribe
    public void onSuccess(Object result) {
        BaseResponse response = (BaseResponse) result;
        // The message is toasted before the recode is passed to onChangeCarResult, so it still
        // shows when the page closes.
        ToastUtils.showShort(response.msg);
        ((ChangeCarNoContract.View) this.presenter.proxyView).onChangeCarResult(response.recode);
    }
}
