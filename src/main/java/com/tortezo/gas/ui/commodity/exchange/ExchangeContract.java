/*
 * Declares the MVP roles for the exchange screen; only the view has a method, showExchangeData,
 * which receives the server's reply.
 */
package com.tortezo.gas.ui.commodity.exchange;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.ExchangeData;

public interface ExchangeContract {
    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
        void showExchangeData(ExchangeData exchangeData);
    }

    interface Presenter {
    }

}
