/*
 * Declares the login screen's MVP contract: View lists the callbacks the login subscribers call
 * with the server's answer, while Presenter and Model add nothing to their base types.
 */
package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.UserInfoData;

public interface LoginContract {
    interface View extends IBaseView {
        void onVerifyCodeFetched(String code);
        void onLoginSuccess(String token, int memberType, UserInfoData userInfo);
        void onLoginSuccessWithSection(String token, int memberType, String name, String sectionId, UserInfoData userInfo);
        void onCarNumLoginSuccess(String carNum, UserInfoData userInfo, String token);
        /**
         * Called by the WeChat login subscriber for member types 0 to 2, in place of
         * onCarNumLoginSuccess.
         */
        void onWxCarNumLoginSuccess(String carNum, UserInfoData userInfo, String token);
        void onWxBindRequired(String jsCode);
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }
}
