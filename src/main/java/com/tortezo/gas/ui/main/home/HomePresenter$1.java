package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.NearSectionInfoData;

/**
 * HTTP callback that hands the nearby section result to the home view.
 */
public class HomePresenter$1 extends HttpSubscribe {
    public final HomePresenter presenter;

    public HomePresenter$1(HomePresenter homePresenter, IBaseView iBaseView, boolean z) {
        super(iBaseView, z);
        this.presenter = homePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a BaseResponse whose data is a NearSectionInfoData, and proxyView
        // must implement HomeContract.View. Otherwise the cast throws.
        NearSectionInfoData data = (NearSectionInfoData) ((BaseResponse)result).data;
        ((HomeContract.View) this.presenter.proxyView).showNearSectionInfo(data);
    }
}
