package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Home presenter; it only supplies HomeModel.
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new HomeModel();
    }
}
