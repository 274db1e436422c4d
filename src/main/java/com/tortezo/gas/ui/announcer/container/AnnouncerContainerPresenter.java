package com.tortezo.gas.ui.announcer.container;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class AnnouncerContainerPresenter extends BasePresenter
        implements AnnouncerContainerContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new AnnouncerContainerModel();
    }
}
