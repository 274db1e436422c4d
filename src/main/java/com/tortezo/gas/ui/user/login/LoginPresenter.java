package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter{
    @Override
    public IBaseModel createModel() {
        return new LoginModel();
    }


}
