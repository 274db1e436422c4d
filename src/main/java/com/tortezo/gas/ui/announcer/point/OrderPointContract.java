/*
 * Declares the point screen's MVP types: the view receives each page of exchange history together
 * with the refresh type that requested it, while Presenter and Model add nothing.
 */
package com.tortezo.gas.ui.announcer.point;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.ExchangeHistoryData;

import java.util.List;

public interface OrderPointContract {

    interface Presenter{
    }

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {

        void showExchangeHistory(List<ExchangeHistoryData.VerifyData> list, Constant.RefreshType refreshType);
    }
}
