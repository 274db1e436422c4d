/*
 * MVP roles for the reset screen; only View adds methods, the success callbacks used by the
 * binding's requests.
 */
package com.tortezo.gas.ui.user.modify;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface ModifyContract {

    interface View extends IBaseView {

        void onVerifyCodeReceived(String verifyCode);

        void onPasswordModified();
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }
}
