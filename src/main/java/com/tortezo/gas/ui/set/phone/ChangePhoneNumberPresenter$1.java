package com.tortezo.gas.ui.set.phone;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.VerifyCodeData;

public class ChangePhoneNumberPresenter$1 extends HttpSubscribe {
    public final ChangePhoneNumberPresenter presenter;

    public ChangePhoneNumberPresenter$1(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse response = (BaseResponse) result;
        ToastUtils.showShort(R.string.verify_code_sent);
        ((ChangePhoneNumberContract.View) this.presenter.view).startCountDown(((VerifyCodeData)response.data).getVerifyCode());
    }
}
