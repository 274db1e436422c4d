/*
 * Each load method builds a Retrofit call, runs it on the IO scheduler, delivers the reply on the
 * main thread, ties it to the view's lifecycle and hands it to a subscriber. Each subscriber
 * unwraps BaseResponse.data and passes it to the matching HomeContract.View method through the
 * presenter's proxyView.
 */
package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.api.HomeHttpApi;
import com.tortezo.gas.bean.data.NearSectionInfoData;
import com.tortezo.gas.bean.data.PictureData;
import com.tortezo.gas.bean.param.NearSectionInfoParam;
import com.tortezo.gas.bean.param.PictureParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Home presenter: supplies HomeModel and asks for the station nearest to the user and for the
 * banner's pictures.
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new HomeModel();
    }

    /**
     * Asks for the section info described by param; the reply reaches showNearSectionInfo.
     */
    public void loadNearSection(NearSectionInfoParam param) {
        // subscribeOn keeps the request off the main thread and observeOn brings the callback back
        // to it. bindToLifecycle ends the subscription with the view's lifecycle, so a late reply
        // is not delivered to a finished screen.
        RetrofitFactory.getHttpApi(HomeHttpApi.class).getSectionInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new NearSectionSubscriber(this, view, false));
    }

    /** Asks for the home banner's pictures. */
    public void loadPictures() {
        // Sends an empty PictureParam, with the same threading and lifecycle binding as
        // loadNearSection.
        RetrofitFactory.getHttpApi(HomeHttpApi.class).getImageList(new PictureParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new BannerPicturesSubscriber(this, view, false));
    }

    public static class NearSectionSubscriber extends HttpSubscribe {
        /**
         * Kept so onSuccess can reach the presenter's proxyView. The view given to the superclass
         * is passed through unchanged.
         */
        public final HomePresenter presenter;

        public NearSectionSubscriber(HomePresenter homePresenter, IBaseView iBaseView, boolean z) {
            super(iBaseView, z);
            this.presenter = homePresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // result must be a BaseResponse whose data is a NearSectionInfoData, or one of these
            // casts throws ClassCastException.
            NearSectionInfoData data = (NearSectionInfoData) ((BaseResponse)result).data;
            ((HomeContract.View) this.presenter.proxyView).showNearSectionInfo(data);
        }
    }

    /**
     * HTTP callback that hands the banner picture list to the home view.
     */
    public static class BannerPicturesSubscriber extends HttpSubscribe {
        public final HomePresenter presenter;

        public BannerPicturesSubscriber(HomePresenter homePresenter, IBaseView iBaseView, boolean z) {
            super(iBaseView, z);
            this.presenter = homePresenter;
        }

        @Override
        public void onSuccess(Object result) {
            // Same unwrapping as NearSectionSubscriber, with PictureData as the type the data must
            // have.
            PictureData data = (PictureData) ((BaseResponse) result).data;
            ((HomeContract.View) this.presenter.proxyView).showPictures(data);
        }
    }
}
