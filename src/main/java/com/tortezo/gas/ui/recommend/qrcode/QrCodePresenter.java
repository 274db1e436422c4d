/*
 * Supplies the QR screen's model and the subscriber that routes the member code response to the
 * view.
 */
package com.tortezo.gas.ui.recommend.qrcode;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public class QrCodePresenter extends BasePresenter implements QrCodeContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new QrCodeModel();
    }

    /**
     * Passes the view and the loading flag to HttpSubscribe. On success it casts the response data
     * to String and hands it to showQrCode, so the data field must hold a string or the cast
     * throws.
     */
    public static class MemberQrCodeSubscriber extends HttpSubscribe {
        public final QrCodePresenter presenter;
        public MemberQrCodeSubscriber(QrCodePresenter qrCodePresenter, IBaseView proxyView, boolean showLoading) {
            super(proxyView, showLoading);
            this.presenter = qrCodePresenter;
        }

        @Override  // com.tortezo.baselib.base.http.HttpSubscribe
        public void onSuccess(Object result) {
            BaseResponse response = (BaseResponse) result;
            ((QrCodeContract.View) this.presenter.proxyView).showQrCode((String) response.data);
        }
    }
}
