/*
 * Runs the commodity screen's three network requests and hands each result to the view. Each
 * method gets a Retrofit API, subscribes on the IO scheduler, delivers on the Android main thread
 * and passes the stream through view.bindToLife(). It then uses an HttpSubscribe with the loading
 * flag false, whose onSuccess calls the matching view method. Station search results are turned
 * into SearchStationBean rows first, while commodity lists and station points reach the view as
 * received. The view field must be set before any request method is called, since each one
 * dereferences it while building the chain.
 */
package com.tortezo.gas.ui.commodity.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.api.CommShopHydhttpApi;
import com.tortezo.gas.api.IntergalMallHttpApi;
import com.tortezo.gas.api.OtherHttpApi;
import com.tortezo.gas.bean.data.CommListData;
import com.tortezo.gas.bean.data.StationInfoData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.CommListParam;
import com.tortezo.gas.bean.param.StationIntegralParam;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.SearchStationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShowCommPresenter extends BasePresenter<ShowCommModel, ShowCommContract.View> implements ShowCommContract.Presenter {
    @Override
    public ShowCommModel createModel() {
        return new ShowCommModel();
    }
    /**
     * Results reach showSearchResult as one SearchStationBean per station entry, in server order.
     */
    public void searchStations(StationParam param){
        RetrofitFactory.getHttpApi(OtherHttpApi.class)
                .getStationInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLife())
                .subscribe(new HttpSubscribe<BaseResponse<StationInfoData>>( ShowCommPresenter.this.view, false) {
                    @Override
                    public void onSuccess(BaseResponse<StationInfoData> response) {
                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets directly.
                        ShowCommPresenter.this.view.showSearchResult(getSearchList(response.data));
                    }
                });
    }
    /**
     * The list goes to showCommList unchanged, through CommListSubscriber.
     */
    public void getCommList(CommListParam param) {
        RetrofitFactory.getHttpApi(CommShopHydhttpApi.class).getIntegralMallList(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLife())
                .subscribe(new CommListSubscriber(this, view, false));
    }

    /** The member's points at the station; the screen reloads its list with them. */
    public void getUnitPrice(StationIntegralParam param) {
        // Same pipeline as getCommList, but against the points API; StationIntegralSubscriber
        // forwards response.data to showIntegral.
        RetrofitFactory.getHttpApi(IntergalMallHttpApi.class).getStarAccountInfo(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLife())
                .subscribe(new StationIntegralSubscriber(this, view, false));
    }

    /**
     * Builds a fresh list on each call; an empty station list yields an empty result.
     */
    private List<SearchStationBean> getSearchList(StationInfoData data){
        List<SearchStationBean> sList = new ArrayList<>();
        // Iteration order is kept, so row i of the result matches entry i from the server.
        for(StationInfoData.StationListBean bean : data.getData()){
            SearchStationBean s = new SearchStationBean();
            s.keyword = bean.getSectionName();
            s.distance = bean.getSectionId();
            sList.add(s);
        }
        return sList;
    }

    /**
     * A static class rather than an anonymous one, so it reaches the view through the presenter
     * passed in; the view and loading flag go on to HttpSubscribe.
     */
    public static class CommListSubscriber extends HttpSubscribe<BaseResponse<CommListData>> {
        public final ShowCommPresenter presenter;

        public CommListSubscriber(ShowCommPresenter presenter, IBaseView aiview, boolean aishowloadingview) {
            super(aiview, aishowloadingview);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<CommListData> response) {
            // Reads presenter.view at delivery time, so it uses whichever view the presenter holds
            // at that moment.
            this.presenter.view.showCommList(response.data);
        }
    }

    public static class StationIntegralSubscriber extends HttpSubscribe<BaseResponse<StationIntegralData>> {
        public final ShowCommPresenter presenter;

        public StationIntegralSubscriber(ShowCommPresenter presenter, IBaseView aiview, boolean aishowloadingview) {
            super(aiview, aishowloadingview);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<StationIntegralData> response) {
            this.presenter.view.showIntegral(response.data);
        }
    }
}
