/*
 * Routes the answer to a password login to the view with the same member-type branching as the
 * code-login subscriber. Types 0, 1 and 2 go to onCarNumLoginSuccess, 3 to the section callback
 * and 5 to onLoginSuccess. The presenter's view is read when the answer arrives.
 */
package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.LoginResultData;
import com.tortezo.gas.bean.data.UserInfoData;

public class PwdLoginSubscriber extends HttpSubscribe {
    public final LoginPresenter presenter;

    public PwdLoginSubscriber(LoginPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse response = (BaseResponse) o;
        LoginResultData result = (LoginResultData) response.data;
        LoginContract.View view = (LoginContract.View) presenter.view;
        // member types 0, 1 and 2 are handled by car number
        if (result.getMemeberType() != 0 && result.getMemeberType() != 1 && result.getMemeberType() != 2) {
            // Any other type, such as 4 or 6, produces no callback, so the screen gets no success
            // signal for it.
            if (result.getMemeberType() == 3) {
                view.onLoginSuccessWithSection(result.getToken(), result.getMemeberType(), result.getName(),
                        result.getSectionId(), (UserInfoData) response.data);
            } else if (result.getMemeberType() == 5) {
                view.onLoginSuccess(result.getToken(), result.getMemeberType(), (UserInfoData) response.data);
            }
        } else {
            view.onCarNumLoginSuccess(result.getCarNum(), (UserInfoData) response.data, result.getToken());
        }
    }
}
