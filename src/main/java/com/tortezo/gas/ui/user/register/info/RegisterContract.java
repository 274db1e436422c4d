/*
 * Contract for the registration info step. The view shows a returned verification code and reacts
 * to a successful registration.
 */
package com.tortezo.gas.ui.user.register.info;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface RegisterContract {

    interface View extends IBaseView {
        void showVerifyCode(String verifyCode);

        void onRegisterSuccess();
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }
}
