package com.tortezo.gas.ui.announcer.air.deal;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Only supplies the model. The view reference comes from BasePresenter.
 */
public class OrderDealPresenter extends BasePresenter implements OrderDealContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new OrderDealModel();
    }
}
