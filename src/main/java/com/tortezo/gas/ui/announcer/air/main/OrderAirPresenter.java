package com.tortezo.gas.ui.announcer.air.main;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class OrderAirPresenter extends BasePresenter implements OrderAirContract.Presenter {
    @Override
    public IBaseModel createModel() {
        // Returns no model, since the activity sends no requests through this presenter.
        return null;
    }
}
