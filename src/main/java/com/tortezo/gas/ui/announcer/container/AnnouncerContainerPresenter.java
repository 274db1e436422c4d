/*
 * Supplies the home screen's model and PendingOrdersSubscriber, which the activity subscribes to
 * the admin order list request. On success the subscriber passes the response data, taken as a raw
 * List, to the view's showPendingOrders through the presenter's proxyView.
 */
package com.tortezo.gas.ui.announcer.container;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

import java.util.List;

public class AnnouncerContainerPresenter extends BasePresenter
        implements AnnouncerContainerContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new AnnouncerContainerModel();
    }

    public static class PendingOrdersSubscriber extends HttpSubscribe {
        public final AnnouncerContainerPresenter presenter;

        /**
         * proxyView and isShowLoading go straight to HttpSubscribe; the activity passes false for
         * isShowLoading.
         */
        public PendingOrdersSubscriber(AnnouncerContainerPresenter presenter, IBaseView proxyView, boolean isShowLoading) {
            super(proxyView, isShowLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse result = (BaseResponse) o;
            // The raw cast does not check element types; showPendingOrders only reads the list's
            // size.
            List list = (List) result.data;
            ((AnnouncerContainerContract.View) presenter.proxyView).showPendingOrders(list);
        }
    }
}
