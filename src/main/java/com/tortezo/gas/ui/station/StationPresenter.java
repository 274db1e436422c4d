/*
 * Supplies the station screen's model and the subscriber that turns a station-info response into
 * StationBean rows. StationActivity.loadStations builds the request itself and hands this
 * subscriber the presenter, its view and the refresh type. onSuccess then maps each station and
 * its commodities and passes the list to the view's showStations.
 */
package com.tortezo.gas.ui.station;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.StationInfoData;
import com.tortezo.gas.bean.recycler.StationBean;

import java.util.ArrayList;
import java.util.List;

public class StationPresenter extends BasePresenter implements StationContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new StationModel();
    }

    /**
     * Keeps the refresh type fixed at subscription, so the reply is applied as a replace or an
     * append even if the activity's refreshType changes meanwhile.
     */
    public static class StationListSubscriber extends HttpSubscribe {

        public final Constant.RefreshType refreshType;
        public final StationPresenter presenter;

        public StationListSubscriber(StationPresenter presenter, IBaseView baseView, boolean showDialog, Constant.RefreshType refreshType) {
            super(baseView, showDialog);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object data) {
            // Expects data to be a BaseResponse whose data is StationInfoData; the casts fail
            // otherwise.
            StationInfoData stationInfoData = (StationInfoData) ((BaseResponse) data).data;
            List<StationBean> list = new ArrayList<>();
            // Builds one StationBean per station. The id comes from getSectionName, the shown name
            // from getAddress, and each commodity becomes a price entry with its name and price.
            // An empty station list yields an empty list, which ends paging on a load-more.
            for (StationInfoData.StationListBean stationList : stationInfoData.getData()) {
                StationBean stationBean = new StationBean();
                List<StationBean.StationPriceBean> priceList = new ArrayList<>();
                stationBean.stationId = stationList.getSectionName();
                stationBean.stationName = stationList.getAddress();
                stationBean.longitude = stationList.getLongitude();
                stationBean.latitude = stationList.getLatitude();
                for (StationInfoData.StationListBean.CommodityInfoList product : stationList.getCommodityInfoList()) {
                    StationBean.StationPriceBean stationPriceBean = new StationBean.StationPriceBean();
                    stationPriceBean.oilType = product.getCommodityName();
                    stationPriceBean.price = product.getPrice();
                    priceList.add(stationPriceBean);
                }
                stationBean.prices = priceList;
                list.add(stationBean);
            }
            ((StationContract.View) presenter.view).showStations(list, refreshType);
        }
    }
}
