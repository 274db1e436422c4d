/*
 * MVP contract for plate recognition: the view receives either the recognised plate text or an
 * error message.
 */
package com.tortezo.gas.ui.announcer.identification;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface PlateQCContract {

    interface Model extends IBaseModel {

    }

    interface Presenter {

    }

    interface View extends IBaseView {
        /**
         * The text may be null, which the activity tolerates.
         */
        void showPlateNumber(String plateNumber);
        void showError(String msg);
    }

}
