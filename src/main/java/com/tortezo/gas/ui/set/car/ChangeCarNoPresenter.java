package com.tortezo.gas.ui.set.car;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Only creates ChangeCarNoModel; callers read its proxyView directly.
 */
public class ChangeCarNoPresenter extends BasePresenter implements ChangeCarNoContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new ChangeCarNoModel();
    }
}
