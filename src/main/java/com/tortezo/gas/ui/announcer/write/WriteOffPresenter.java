package com.tortezo.gas.ui.announcer.write;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * <p>Description : 核销Presenter</p>
 */
public class WriteOffPresenter extends BasePresenter implements WriteOffContract.Presenter {

    /**
     * Makes no requests itself; WriteOffActivity builds the verify call and hands this presenter
     * to WriteOffPresenter$1.
     */
    @Override
    public IBaseModel createModel() {
        return new WriteOffModel();
    }
}
