/*
 * Declares the coupon page's MVP roles. The View gets callbacks through which results reach the
 * page: coupon pages, station search results and a station's balance. Model adds nothing to
 * IBaseModel, and Presenter declares no methods.
 */
package com.tortezo.gas.ui.commodity.coupon;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import java.util.List;

public interface ShowCouponContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        void showCoupons(IntegralMallGoodsData mallCoupons);
        void showSearchStations(List<SearchStationBean> stationBeans);
        void onStationIntegralLoaded(StationIntegralData data);
    }

    interface Presenter {

    }
}
