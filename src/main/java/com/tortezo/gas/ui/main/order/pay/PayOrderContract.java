/*
 * Declares the pay page's contract: the View callbacks the presenter calls with each server
 * result, plus empty Model and Presenter interfaces that tie the types together.
 */
package com.tortezo.gas.ui.main.order.pay;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.PayOrderData;
import com.tortezo.gas.bean.data.PayStyleData;
import com.tortezo.gas.bean.data.PayWXOrderData;
import com.tortezo.gas.bean.data.SureWXPayData;

/**
 * 描    述：支付页面
 */
public interface PayOrderContract {

    interface Model extends IBaseModel {

    }

    /**
     * Callbacks the presenters invoke on the main thread. showError is reached from
     * PayOrderPresenter.ConfirmWxPaySubscriber's onFailure.
     */
    interface View extends IBaseView {
        /**
         * Called by PayStyleSubscriber with the response's data.
         */
        void showPayStyle(PayStyleData data);

        /**
         * Called by WxOrderSubscriber once the order request succeeds.
         */
        void showPayWXOrder(PayWXOrderData data);

        void showSureWXPay(SureWXPayData data);

        void showPayOrder(PayOrderData data);

        void showError(String errMsg);
    }

    interface Presenter {

    }

}
