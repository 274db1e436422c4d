package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * <p>Description : 创建订单Presenter</p>
 */
public class OrderReceiptPresenter extends BasePresenter implements OrderReceiptContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new OrderReceiptModel();
    }
}
