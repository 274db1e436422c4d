package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.gas.api.HomeHttpApi;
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

    public void loadNearSection(NearSectionInfoParam param) {
        RetrofitFactory.getHttpApi(HomeHttpApi.class).getSectionInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new HomePresenter$1(this, view, false));
    }

    /** Asks for the home banner's pictures. */
    public void loadPictures() {
        RetrofitFactory.getHttpApi(HomeHttpApi.class).getImageList(new PictureParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new HomePresenter$2(this, view, false));
    }
}
