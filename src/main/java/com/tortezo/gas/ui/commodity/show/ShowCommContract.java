/*
 * Declares the contract between the commodity screen and its presenter: the view must accept a
 * commodity list, station search results and station points data, while Model and Presenter add no
 * methods.
 */
package com.tortezo.gas.ui.commodity.show;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.CommListData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import java.util.List;

public interface ShowCommContract{

    interface View extends IBaseView{

        void showCommList(CommListData list);

        void showSearchResult(List<SearchStationBean> beanList);

        void showIntegral(StationIntegralData data);
    }

    interface Model extends IBaseModel{

    }

    interface Presenter {
    }
}
