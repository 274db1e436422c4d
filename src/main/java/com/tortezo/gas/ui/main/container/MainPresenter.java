/*
 * Presenter for MainActivity. Its only work is supplying a MainModel through createModel; it sends
 * no requests of its own.
 */
package com.tortezo.gas.ui.main.container;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new MainModel();
    }
}
