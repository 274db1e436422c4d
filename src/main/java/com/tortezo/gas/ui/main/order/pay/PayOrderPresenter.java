/*
 * Sends the pay page's order requests to OrderHttpApi and passes each response's data to the view.
 * payOrder issues its own request. The nested subscribers keep a presenter reference, so callers
 * such as the view binding can subscribe them to other requests and still reach the view. Each
 * handler casts the response to BaseResponse and hands its data to one View callback.
 */
package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.data.PayOrderData;
import com.tortezo.gas.bean.data.PayStyleData;
import com.tortezo.gas.bean.data.PayWXOrderData;
import com.tortezo.gas.bean.data.SureWXPayData;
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
        // The network call runs on the io scheduler and results come back on the main thread, so
        // showPayOrder may touch views; bindToLifecycle ends the stream with the view.
        RetrofitFactory.getHttpApi(OrderHttpApi.class).payOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((PayOrderContract.View) view).bindToLifecycle())
                .subscribe(new HttpSubscribe(view, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes HttpSubscribe passes a BaseResponse to onSuccess; a
                        // null data field reaches showPayOrder as null.
                        BaseResponse response = (BaseResponse) o;
                        ((PayOrderContract.View) PayOrderPresenter.this.view).showPayOrder((PayOrderData) response.data);
                    }
                });
    }

    /**
     * Static so it can be created outside the presenter; it reaches the view through the presenter
     * field, not through the IBaseView passed to super.
     */
    public static class WxOrderSubscriber extends HttpSubscribe {
        public final PayOrderPresenter presenter;

        public WxOrderSubscriber(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
            super(iBaseView, needLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse t = (BaseResponse) o;
            ((PayOrderContract.View)this.presenter.view).showPayWXOrder((PayWXOrderData) t.data);
        }
    }

    /**
     * This is the only subscriber here that overrides onFailure; the others keep HttpSubscribe's
     * own failure handling.
     */
    public static class ConfirmWxPaySubscriber extends HttpSubscribe {
        public final PayOrderPresenter presenter;

        public ConfirmWxPaySubscriber(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
            super(iBaseView, needLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse t = (BaseResponse) o;
            ((PayOrderContract.View)this.presenter.view).showSureWXPay((SureWXPayData) t.data);
        }

        @Override
        public void onFailure(String msg) {
            ((PayOrderContract.View)this.presenter.view).showError(msg);
        }
    }

    /**
     * Delivers pay-style data to showPayStyle when it is subscribed to a request.
     */
    public static class PayStyleSubscriber extends HttpSubscribe {
        public final PayOrderPresenter presenter;

        public PayStyleSubscriber(PayOrderPresenter presenter, IBaseView iBaseView, boolean needLoading) {
            super(iBaseView, needLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse t = (BaseResponse) o;
            ((PayOrderContract.View)this.presenter.view).showPayStyle((PayStyleData) t.data);
        }
    }
}
