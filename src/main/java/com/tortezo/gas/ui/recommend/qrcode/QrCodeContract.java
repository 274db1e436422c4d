/*
 * Declares the QR code screen's MVP roles: a view that receives the code string, plus empty
 * presenter and model roles.
 */
package com.tortezo.gas.ui.recommend.qrcode;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * 二维码页面Contract类，以类的形式统一管理协议
 */
public interface QrCodeContract extends IBaseModel {

    interface View extends IBaseView {
        void showQrCode(String code);
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }
}
