package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.PictureData;

/**
 * HTTP callback that hands the banner picture list to the home view.
 */
public class HomePresenter$2 extends HttpSubscribe {
    public final HomePresenter presenter;

    public HomePresenter$2(HomePresenter homePresenter, IBaseView iBaseView, boolean z) {
        super(iBaseView, z);
        this.presenter = homePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        PictureData data = (PictureData) ((BaseResponse) result).data;
        ((HomeContract.View) this.presenter.proxyView).showPictures(data);
    }
}
