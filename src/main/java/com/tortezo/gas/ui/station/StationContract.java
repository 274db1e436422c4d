/*
 * MVP contract for the station screen. Only the view declares a method, showStations, which the
 * presenter's subscriber calls with each parsed page.
 */
package com.tortezo.gas.ui.station;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.recycler.StationBean;

import java.util.List;

public interface StationContract {
    interface View extends IBaseView {
        void showStations(List<StationBean> list, Constant.RefreshType refreshType);
    }
    interface Presenter {
    }

    interface Model extends IBaseModel {
    }
}
