package com.tortezo.gas.ui.commodity.detail;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * 我的积分-明细
 * */
public class IntegralDetailPresenter extends BasePresenter implements IntegralDetailContract.Presenter {

    /**
     * Holds no request logic. IntegralDetailFragment builds the request and its callback.
     */
    @Override
    public IBaseModel createModel() {
        return new IntegralDetailModel();
    }

}
