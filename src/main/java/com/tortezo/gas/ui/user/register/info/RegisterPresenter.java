package com.tortezo.gas.ui.user.register.info;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {


    @Override
    public IBaseModel createModel() {
        return new RegisterModel();
    }
}
