package com.tortezo.gas.ui.set.phone;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.param.ChangePhoneParam;

public class ChangePhoneNumberPresenter$2 extends HttpSubscribe {
    public final ChangePhoneParam param;
    public final ChangePhoneNumberPresenter presenter;

    public ChangePhoneNumberPresenter$2(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading, ChangePhoneParam param) {
        super(view, showLoading);
        this.presenter = presenter;
        this.param = param;
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse response = (BaseResponse) result;
        ToastUtils.showShort(response.msg);
        ((ChangePhoneNumberContract.View) this.presenter.view).saveToken(response.token);
        ((ChangePhoneNumberContract.View) this.presenter.view).onPhoneChanged(response.msg, this.param.getNewPhone());
    }
}
