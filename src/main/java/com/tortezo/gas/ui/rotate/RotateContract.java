/*
 * Declares empty view, model and presenter roles for the rotate screen; none of them adds methods.
 */
package com.tortezo.gas.ui.rotate;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface RotateContract {

    interface View extends IBaseView {

    }

    interface Model extends IBaseModel {

    }

    interface Presenter {

    }
}
