/*
 * Declares the plate screen's view callbacks for the change and bind response codes, with empty
 * model and presenter roles.
 */
package com.tortezo.gas.ui.set.car;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface ChangeCarNoContract {

    interface View extends IBaseView {
        void onChangeCarResult(int code);
        void onBindCarResult(int code);
    }

    interface Model extends IBaseModel {

    }

    interface Presenter {

    }
}
