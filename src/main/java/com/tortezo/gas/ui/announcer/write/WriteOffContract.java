/*
 * Contract for the write-off screen; only View declares methods, the success and failure callbacks
 * that WriteOffPresenter.VerifySubscriber calls.
 */
package com.tortezo.gas.ui.announcer.write;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.WriteOffData;

public interface WriteOffContract {

    interface Presenter {
    }

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
        void showVerifyInfo(WriteOffData data);

        void showWriteFail(String msg);
    }
}
