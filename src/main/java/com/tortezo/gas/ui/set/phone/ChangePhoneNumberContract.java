/*
 * Declares the callbacks the presenter's subscribers invoke on the screen after each request; the
 * model and presenter interfaces add no methods.
 */
package com.tortezo.gas.ui.set.phone;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface ChangePhoneNumberContract {

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {

        void onPhoneChanged(String msg, String phoneNumber);

        void startCountDown(String verifyCode);

        void saveToken(String token);

        void onUnbindSuccess();
    }

    interface Presenter {
    }
}
