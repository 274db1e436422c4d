package com.tortezo.gas.ui.announcer.point;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Adds only the model factory; the history request is built in OrderPointActivity.loadData.
 */
public class OrderPointPresenter extends BasePresenter
        implements OrderPointContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new OrderPointModel();
    }
}
