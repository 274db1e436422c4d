/*
 * Presenter whose only job here is to supply an ObtainModel to the base presenter.
 */
package com.tortezo.gas.ui.commodity.obtain;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class ObtainPresenter extends BasePresenter implements ObtainContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new ObtainModel();
    }
}
