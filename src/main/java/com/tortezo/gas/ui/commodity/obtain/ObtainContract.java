/*
 * Empty model, view and presenter interfaces that tie the obtain screen's parts together.
 */
package com.tortezo.gas.ui.commodity.obtain;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface ObtainContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }
}
