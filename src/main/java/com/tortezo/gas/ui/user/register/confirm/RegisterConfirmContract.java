/*
 * Declares the empty view, presenter and model contracts for the password-confirm step of
 * registration.
 */
package com.tortezo.gas.ui.user.register.confirm;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface RegisterConfirmContract {

    interface View extends IBaseView {

    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }
}
