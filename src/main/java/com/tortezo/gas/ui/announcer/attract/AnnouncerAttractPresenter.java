/*
 * Supplies the attract screen's model and QrCodeSubscriber, which the activity subscribes to the
 * QR code request. On success the subscriber treats the response data as a String and passes it to
 * the view's showQrCode through the presenter's proxyView.
 */
package com.tortezo.gas.ui.announcer.attract;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public class AnnouncerAttractPresenter extends BasePresenter
        implements AnnouncerAttractContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new AnnouncerAttractModel();
    }

    public static class QrCodeSubscriber extends HttpSubscribe {
        public final AnnouncerAttractPresenter presenter;

        /**
         * proxyView and isShowLoading go straight to HttpSubscribe; the activity passes false for
         * isShowLoading.
         */
        public QrCodeSubscriber(AnnouncerAttractPresenter presenter, IBaseView proxyView, boolean isShowLoading) {
            super(proxyView, isShowLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse result = (BaseResponse) o;
            // The cast fails if data is not a String. A null value passes through, and showQrCode
            // then returns without change.
            String imgSrc = (String) result.data;
            ((AnnouncerAttractContract.View) presenter.proxyView).showQrCode(imgSrc);
        }
    }
}
