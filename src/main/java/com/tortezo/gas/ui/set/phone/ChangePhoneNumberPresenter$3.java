package com.tortezo.gas.ui.set.phone;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;

public class ChangePhoneNumberPresenter$3 extends HttpSubscribe {
    public final ChangePhoneNumberPresenter presenter;

    public ChangePhoneNumberPresenter$3(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showShort(((BaseResponse) result).msg);
        ((ChangePhoneNumberContract.View) this.presenter.view).onUnbindSuccess();
    }
}
