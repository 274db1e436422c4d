/*
 * Declares the MVP roles for the exchange history list. showHistory receives one page of orders
 * together with the refresh type it was requested under, which decides replace or append.
 */
package com.tortezo.gas.ui.commodity.history;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.recycler.exchangeBean;

import java.util.List;

public interface IntegralHistoryContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        /**
         * 显示积分历史
         */
        void showHistory(List<exchangeBean> history, Constant.RefreshType refreshType);
    }

    interface Presenter {

    }
}
