/*
 * Declares the view, presenter and model roles for the main screen. All three are empty, so
 * MainActivity, MainPresenter and MainModel add nothing beyond their base types.
 */
package com.tortezo.gas.ui.main.container;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface MainContract {

    interface View extends IBaseView {
    }

    interface Presenter {
    }

    interface Model extends IBaseModel{
    }
}
