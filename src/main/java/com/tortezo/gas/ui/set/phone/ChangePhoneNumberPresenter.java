/*
 * Provides the presenter for the phone-change screen and three HttpSubscribe subclasses that turn
 * server responses into view callbacks. Each subscriber gets the presenter and its view. On
 * success it casts the result to BaseResponse, shows a toast and calls one
 * ChangePhoneNumberContract.View method through presenter.view. The requests themselves are built
 * in the activity's click handlers and dialog listener, and the presenter keeps no request state
 * of its own.
 */
package com.tortezo.gas.ui.set.phone;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.VerifyCodeData;
import com.tortezo.gas.bean.param.ChangePhoneParam;

public class ChangePhoneNumberPresenter extends BasePresenter implements ChangePhoneNumberContract.Presenter {

    @Override
    public IBaseModel createModel() {
        // ChangePhoneNumberModel declares no members, so this model carries nothing.
        return new ChangePhoneNumberModel();
    }

    public static class VerifyCodeSubscriber extends HttpSubscribe {
        public final ChangePhoneNumberPresenter presenter;

        public VerifyCodeSubscriber(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading) {
            super(view, showLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            // Expects response.data to be a VerifyCodeData; the code it holds is passed to
            // startCountDown.
            BaseResponse response = (BaseResponse) result;
            ToastUtils.showShort(R.string.verify_code_sent);
            ((ChangePhoneNumberContract.View) this.presenter.view).startCountDown(((VerifyCodeData)response.data).getVerifyCode());
        }
    }

    public static class ChangePhoneSubscriber extends HttpSubscribe {
        public final ChangePhoneParam param;
        public final ChangePhoneNumberPresenter presenter;

        public ChangePhoneSubscriber(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading, ChangePhoneParam param) {
            super(view, showLoading);
            this.presenter = presenter;
            this.param = param;
        }

        @Override
        public void onSuccess(Object result) {
            BaseResponse response = (BaseResponse) result;
            // The token is saved before onPhoneChanged runs, so it is stored even when the message
            // lacks the success text and the screen stays open.
            ToastUtils.showShort(response.msg);
            ((ChangePhoneNumberContract.View) this.presenter.view).saveToken(response.token);
            ((ChangePhoneNumberContract.View) this.presenter.view).onPhoneChanged(response.msg, this.param.getNewPhone());
        }
    }

    public static class UnbindCarSubscriber extends HttpSubscribe {
        public final ChangePhoneNumberPresenter presenter;

        public UnbindCarSubscriber(ChangePhoneNumberPresenter presenter, IBaseView view, boolean showLoading) {
            super(view, showLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object result) {
            // Shows the server message, then passes control to the view's onUnbindSuccess.
            ToastUtils.showShort(((BaseResponse) result).msg);
            ((ChangePhoneNumberContract.View) this.presenter.view).onUnbindSuccess();
        }
    }
}
