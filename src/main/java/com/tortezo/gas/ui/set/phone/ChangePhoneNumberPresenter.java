package com.tortezo.gas.ui.set.phone;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class ChangePhoneNumberPresenter extends BasePresenter implements ChangePhoneNumberContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new ChangePhoneNumberModel();
    }
}
