package com.tortezo.gas.ui.announcer.attract;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

public class AnnouncerAttractPresenter$1 extends HttpSubscribe {
    public final AnnouncerAttractPresenter presenter;

    public AnnouncerAttractPresenter$1(AnnouncerAttractPresenter presenter, IBaseView proxyView, boolean isShowLoading) {
        super(proxyView, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse result = (BaseResponse) o;
        // This cast is unchecked, so data must be a String. A null passes through, and showQrCode
        // ignores it.
        String imgSrc = (String) result.data;
        ((AnnouncerAttractContract.View) presenter.proxyView).showQrCode(imgSrc);
    }
}
