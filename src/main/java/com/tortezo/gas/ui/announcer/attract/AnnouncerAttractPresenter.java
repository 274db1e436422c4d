package com.tortezo.gas.ui.announcer.attract;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Holds no request logic. The activity builds the call and hands this presenter's proxyView to the
 * subscriber.
 */
public class AnnouncerAttractPresenter extends BasePresenter
        implements AnnouncerAttractContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new AnnouncerAttractModel();
    }
}
