/*
 * Requests station information and turns the response into SearchStationBean rows for the coupon
 * view. Two nested subscribers forward coupon and station-integral responses to the same view.
 * Each onSuccess casts the generic response to BaseResponse and its data to the expected type, so
 * the payload must match the call that produced it.
 */
package com.tortezo.gas.ui.commodity.coupon;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.api.OtherHttpApi;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;
import com.tortezo.gas.bean.data.StationInfoData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowCouponPresenter extends BasePresenter implements ShowCouponContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new ShowCouponModel();
    }


    public void loadStations(StationParam param) {
        // Order matters here: subscribeOn moves the network call off the main thread, and
        // observeOn brings onSuccess back to the main thread so the view can be updated directly;
        // the stream also passes through the view's bindLifecycle transformer.
        RetrofitFactory.getHttpApi(OtherHttpApi.class).getStationInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((ShowCouponContract.View) view).bindLifecycle()).subscribe(new HttpSubscribe(view, false) {
            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                // Qualified with ShowCouponPresenter.this because the new local named view would
                // otherwise shadow the presenter's field.
                ShowCouponContract.View view = (ShowCouponContract.View) ShowCouponPresenter.this.view;
                StationInfoData data = (StationInfoData) response.data;
                ArrayList<SearchStationBean> list = new ArrayList<>();
                // Each station entry becomes one SearchStationBean, in the same order, carrying
                // the section name as keyword; for three stations the view gets a three-item list.
                for (StationInfoData.StationListBean bean : data.getData()) {
                    SearchStationBean stationBean = new SearchStationBean();
                    stationBean.keyword = bean.getSectionName();
                    stationBean.distance = bean.getSectionId();
                    list.add(stationBean);
                }
                view.showSearchStations(list);
            }
        });
    }

    /**
     * Holds its presenter explicitly and hands a response's data, read as IntegralMallGoodsData,
     * to the view's showCoupons.
     */
    public static class CouponListSubscriber extends HttpSubscribe {
        public final ShowCouponPresenter presenter;

        public CouponListSubscriber(ShowCouponPresenter showCouponPresenter, IBaseView iBaseView, boolean z) {
            super(iBaseView, z);
            this.presenter = showCouponPresenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse baseResponse = (BaseResponse) o;
            ((ShowCouponContract.View) this.presenter.view).showCoupons((IntegralMallGoodsData) baseResponse.data);
        }
    }

    /**
     * Same pattern as CouponListSubscriber, but the payload is read as StationIntegralData and
     * passed to onStationIntegralLoaded.
     */
    public static class StationIntegralSubscriber extends HttpSubscribe {
        public final ShowCouponPresenter presenter;

        public StationIntegralSubscriber(ShowCouponPresenter showCouponPresenter, IBaseView iBaseView, boolean z) {
            super(iBaseView, z);
            this.presenter = showCouponPresenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse baseResponse = (BaseResponse) o;
            ((ShowCouponContract.View) this.presenter.view).onStationIntegralLoaded((StationIntegralData) baseResponse.data);
        }
    }
}
