/*
 * Contract for the customer service page: empty Model, View and Presenter interfaces that tie the
 * fragment, presenter and model types together.
 */
package com.tortezo.gas.ui.main.service;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * 描    述：客服中心页面
 */
public interface CustomerServiceContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }

}
