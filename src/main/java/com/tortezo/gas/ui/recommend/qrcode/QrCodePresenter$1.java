package com.tortezo.gas.ui.recommend.qrcode;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * Subscriber for the member code request; showLoading is passed on to HttpSubscribe.
 */
public class QrCodePresenter$1 extends HttpSubscribe {
    public final QrCodePresenter presenter;
    public QrCodePresenter$1(QrCodePresenter qrCodePresenter, IBaseView proxyView, boolean showLoading) {
        super(proxyView, showLoading);
        this.presenter = qrCodePresenter;
    }

    @Override  // com.tortezo.baselib.base.http.HttpSubscribe
    public void onSuccess(Object result) {
        // The response data is cast to String and passed to the view unchanged.
        BaseResponse response = (BaseResponse) result;
        ((QrCodeContract.View) this.presenter.proxyView).showQrCode((String) response.data);
    }
}
