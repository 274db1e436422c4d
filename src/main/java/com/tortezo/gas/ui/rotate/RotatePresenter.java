/*
 * Presenter for the rotate screen whose createModel returns null, so it supplies no model, not
 * even RotateModel.
 */
package com.tortezo.gas.ui.rotate;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class RotatePresenter extends BasePresenter implements RotateContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return null;
    }
}
