/*
 * Presenter for the customer service page; its only work is supplying a CustomerServiceModel to
 * BasePresenter through createModel.
 */
package com.tortezo.gas.ui.main.service;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class CustomerServicePresenter extends BasePresenter implements CustomerServiceContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new CustomerServiceModel();
    }
}
