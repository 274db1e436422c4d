/*
 * Presenter for the registration info step, plus the two response subscribers that the view
 * binding attaches to its HTTP requests. On success each subscriber casts the result to
 * BaseResponse, reads its data and calls back into the presenter's view. The verification code
 * subscriber shows the code. The register subscriber stores the token and user info before
 * reporting success, so both are saved by the time onRegisterSuccess runs.
 */
package com.tortezo.gas.ui.user.register.info;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.RegisterResultData;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.data.VerifyCodeData;
import com.tortezo.gas.utils.ConfigUtil;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {


    @Override
    public IBaseModel createModel() {
        // Supplies the empty model to the base presenter.
        return new RegisterModel();
    }

    /**
     * Handles the verification code reply. The view and loading flag go to HttpSubscribe, and the
     * presenter is kept to reach its view.
     */
    public static class VerifyCodeSubscriber extends HttpSubscribe {

        public final RegisterPresenter presenter;

        public VerifyCodeSubscriber(RegisterPresenter presenter, IBaseView view, boolean showLoading) {
            super(view, showLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            // The cast assumes the success payload is a BaseResponse whose data is a
            // VerifyCodeData.
            BaseResponse response = (BaseResponse) o;
            ToastUtils.showShort(R.string.verify_code_sent);
            ((RegisterContract.View) presenter.view).showVerifyCode(((VerifyCodeData) response.data).getVerifyCode());
        }
    }

    /**
     * Handles the registration reply, with the same constructor arguments as VerifyCodeSubscriber.
     */
    public static class RegisterSubscriber extends HttpSubscribe {

        public final RegisterPresenter presenter;

        public RegisterSubscriber(RegisterPresenter presenter, IBaseView view, boolean showLoading) {
            super(view, showLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            // The same data object is cast to RegisterResultData for the token and to UserInfoData
            // for the user info. It must be an instance of both types, or the cast throws a
            // ClassCastException.
            ConfigUtil.instance.saveToken(((RegisterResultData) response.data).getToken());
            ConfigUtil.instance.saveUserInfo((UserInfoData) response.data);
            ((RegisterContract.View) presenter.view).onRegisterSuccess();
        }
    }
}
