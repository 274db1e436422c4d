package com.tortezo.gas.ui.main.order.list;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class OrderPresenter extends BasePresenter
        implements OrderContract.Presenter {

    /**
     * Requests are issued from OrderFragment; this class only supplies the model.
     */
    @Override
    public IBaseModel createModel() {
        return new OrderModel();
    }
}
