/*
 * Passes the code returned by a verification-code request to the view's onVerifyCodeFetched. Only
 * onSuccess is overridden, so failures take HttpSubscribe's default handling.
 */
package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.VerifyCodeData;

public class VerifyCodeSubscriber extends HttpSubscribe {
    public final LoginPresenter presenter;

    public VerifyCodeSubscriber(LoginPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The response data must be a VerifyCodeData; any other type makes this cast throw.
        BaseResponse response = (BaseResponse) o;
        ((LoginContract.View) presenter.view).onVerifyCodeFetched(((VerifyCodeData) response.data).getVerifyCode());
    }
}
