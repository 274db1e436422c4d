package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.data.PayOrderData;
import com.tortezo.gas.bean.param.PayOrderParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends pay requests for the pay page and hands results to view as PayOrderContract.View.
 * createModel returns a stateless PayOrderModel.
 */
public class PayOrderPresenter extends BasePresenter implements PayOrderContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new PayOrderModel();
    }

    /**
     * 支付订单
     */
    public void payOrder(PayOrderParam param) {
        // Runs on io and delivers on the main thread. The request is dropped when the view's
        // lifecycle ends, so no result reaches a destroyed page.
        RetrofitFactory.getHttpApi(OrderHttpApi.class).payOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((PayOrderContract.View) view).bindToLifecycle())
                .subscribe(new HttpSubscribe(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // response.data must be a PayOrderData or the cast throws. Failures use
                        // HttpSubscribe's own handling.
                        BaseResponse response = (BaseResponse) o;
                        ((PayOrderContract.View) PayOrderPresenter.this.view).showPayOrder((PayOrderData) response.data);
                    }
                });
    }
}
