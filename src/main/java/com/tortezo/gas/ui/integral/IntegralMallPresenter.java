/*
 * Fetches the exchange messages and one station's balance for the mall screen. Each request runs
 * on the io scheduler, is observed on the main thread and is bound to the view's lifecycle. The
 * success callback then casts the response's data to its bean and hands it to the matching view
 * method.
 */
package com.tortezo.gas.ui.integral;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.gas.api.IntergalMallHttpApi;
import com.tortezo.gas.bean.data.IntegralExchangeMsg;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.IntegralExchangeMsgParam;
import com.tortezo.gas.bean.param.StationIntegralParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntegralMallPresenter extends BasePresenter<IntegralMallModel, IntegralMallContract.View>
        implements IntegralMallContract.Presenter {
    @Override
    public IntegralMallModel createModel() {
        return new IntegralMallModel();
    }

    /**
     * The result fills the marquee through showExchangeMessages; false is passed as
     * HttpSubscribe's isShowLoading.
     */
    public void loadExchangeMessages(IntegralExchangeMsgParam param) {
        RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getExchangeMessageList(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new HttpSubscribe(view, false) {
                    @Override
                    public void onSuccess(Object response) {
                        BaseResponse baseResponse = (BaseResponse) response;
                        // IntegralMallPresenter.this.view names the presenter's view from inside
                        // the anonymous subscriber; the cast assumes data holds an
                        // IntegralExchangeMsg.
                        IntegralMallPresenter.this.view.showExchangeMessages((IntegralExchangeMsg) baseResponse.data);
                    }
                });
    }

    public void loadStationIntegral(StationIntegralParam param) {
        // Balance request keyed by the station code set in the param; the answer goes to
        // showStationIntegral.
        RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getStarAccountInfo(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new HttpSubscribe(view, false) {
                    @Override
                    public void onSuccess(Object response) {
                        BaseResponse baseResponse = (BaseResponse) response;
                        IntegralMallPresenter.this.view.showStationIntegral((StationIntegralData) baseResponse.data);
                    }
                });
    }
}
