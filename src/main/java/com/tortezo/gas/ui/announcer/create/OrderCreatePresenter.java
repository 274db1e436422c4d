/*
 * Fetches gas admin section info for the order-creation screen and hands it to the view.
 * loadStationInfo runs the HTTP call on an IO thread and delivers the result on the main thread.
 * It also ties the subscription to the view's lifecycle.
 */
package com.tortezo.gas.ui.announcer.create;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.data.GasAdminStationData;
import com.tortezo.gas.bean.param.GasAdminSectionInfoParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCreatePresenter extends BasePresenter<OrderCreateContract.Model, OrderCreateContract.View> implements OrderCreateContract.Presenter {
    @Override
    public OrderCreateContract.Model createModel() {
        // Supplies the empty model; the presenter reaches no data through it.
        return new OrderCreateModel();
    }

    public void loadStationInfo(GasAdminSectionInfoParam param) {
        // bindToLifecycle ends the request when the view's lifecycle ends, so no callback reaches
        // a finished screen; only the success path is overridden here.
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getGasAdminSectionInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(view.bindToLifecycle()).subscribe(new HttpSubscribe<BaseResponse<GasAdminStationData>>(view, false) {
            @Override
            public void onSuccess(BaseResponse<GasAdminStationData> response) {
                // The response's data is passed on unchecked, so the view must cope with whatever
                // it holds.
                OrderCreatePresenter.this.view.showAdminStation(response.data);
            }
        });
    }
}
