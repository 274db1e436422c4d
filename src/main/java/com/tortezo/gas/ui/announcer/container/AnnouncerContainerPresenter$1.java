package com.tortezo.gas.ui.announcer.container;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

import java.util.List;

public class AnnouncerContainerPresenter$1 extends HttpSubscribe {
    public final AnnouncerContainerPresenter presenter;

    public AnnouncerContainerPresenter$1(AnnouncerContainerPresenter presenter, IBaseView proxyView, boolean isShowLoading) {
        super(proxyView, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse result = (BaseResponse) o;
        // Raw cast with no element check, so data must be a List of AdminOrderData.OrderBean.
        List list = (List) result.data;
        ((AnnouncerContainerContract.View) presenter.proxyView).showPendingOrders(list);
    }
}
