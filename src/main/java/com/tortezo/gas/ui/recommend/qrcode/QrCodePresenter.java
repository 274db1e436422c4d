package com.tortezo.gas.ui.recommend.qrcode;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Only creates a QrCodeModel; the fragment issues the request itself.
 */
public class QrCodePresenter extends BasePresenter implements QrCodeContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new QrCodeModel();
    }
}
