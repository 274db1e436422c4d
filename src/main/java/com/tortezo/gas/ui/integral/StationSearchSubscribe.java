/*
 * Turns a station search response into list rows for the mall screen. Each station's name becomes
 * keyword and its section id becomes distance, which onItemChildClick later reads back as the id.
 */
package com.tortezo.gas.ui.integral;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.StationInfoData;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import java.util.ArrayList;

public class StationSearchSubscribe extends HttpSubscribe {
    private final IntegralMallPresenter presenter;

    public StationSearchSubscribe(IntegralMallPresenter mPresenter, IBaseView mView, boolean isShowLoading) {
        super(mView, isShowLoading);
        presenter = mPresenter;
    }

    @Override
    public void onSuccess(Object data) {
        BaseResponse response = (BaseResponse) data;
        // presenter.view is read when the response arrives, on the main thread the caller observes
        // on.
        IntegralMallContract.View view = presenter.view;
        StationInfoData stations = (StationInfoData) response.data;
        ArrayList<SearchStationBean> searchStations = new ArrayList<>();
        // Rows keep the server's order; an empty list still clears the adapter through
        // showSearchStations.
        for (StationInfoData.StationListBean listBean : stations.getData()) {
            SearchStationBean station = new SearchStationBean();
            station.keyword = listBean.getSectionName();
            station.distance = listBean.getSectionId();
            searchStations.add(station);
        }
        view.showSearchStations(searchStations);
    }
}
