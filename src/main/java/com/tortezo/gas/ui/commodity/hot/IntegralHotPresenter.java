package com.tortezo.gas.ui.commodity.hot;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class IntegralHotPresenter extends BasePresenter implements IntegralHotContract.Presenter {

    @Override
    public IBaseModel createModel() {
        // The fragment's loadData casts mPresenter to this class, so createPresenter must keep
        // returning it.
        return new IntegralHotModel();
    }
}
