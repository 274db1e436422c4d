package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class OrderUntreatedPresenter extends BasePresenter implements OrderUntreatedContract.Presenter {
    @Override
    public IBaseModel createModel() {
        // Must return a model, because the fragment checks the model before every request.
        return new OrderUntreatedModel();
    }
}
