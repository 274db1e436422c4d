/*
 * Presenter for the order screen; createModel returns null, so no model is attached. The nested
 * subscriber passes a null view and false to HttpSubscribe, so it is tied to no view and shows no
 * loading indicator.
 */
package com.tortezo.gas.ui.announcer.air.main;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class OrderAirPresenter extends BasePresenter implements OrderAirContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return null;
    }

    public static class ViewlessSubscriber extends HttpSubscribe {
        protected ViewlessSubscriber() {
            super(null, false);
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            throw null;
        }
    }
}
