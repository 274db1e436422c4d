/*
 * Declares the MVP pieces for the points mall: empty model and presenter markers, and the three
 * view callbacks that the presenter and StationSearchSubscribe call on the main thread.
 */
package com.tortezo.gas.ui.integral;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralExchangeMsg;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import java.util.List;

public interface IntegralMallContract extends IBaseModel {

    interface Model extends IBaseModel {
    }

    interface Presenter {
    }

    interface View extends IBaseView {
        void showExchangeMessages(IntegralExchangeMsg msgData);

        void showStationIntegral(StationIntegralData dataBean);

        void showSearchStations(List<SearchStationBean> data);
    }
}
