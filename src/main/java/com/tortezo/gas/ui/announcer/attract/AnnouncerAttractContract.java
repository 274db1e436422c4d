/*
 * Declares the attract screen's MVP roles; only View has a method, showQrCode, which receives the
 * image text from QrCodeSubscriber.
 */
package com.tortezo.gas.ui.announcer.attract;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface AnnouncerAttractContract {

    interface View extends IBaseView {
        void showQrCode(String src);
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }

}
