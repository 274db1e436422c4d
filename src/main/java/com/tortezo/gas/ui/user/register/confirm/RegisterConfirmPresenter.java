/*
 * Presenter for the password-confirm step. It only supplies its empty model to the base presenter.
 */
package com.tortezo.gas.ui.user.register.confirm;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class RegisterConfirmPresenter extends BasePresenter implements RegisterConfirmContract.Presenter {


    @Override
    public IBaseModel createModel() {
        return new RegisterConfirmModel();
    }
}
