/*
 * Declares empty view, model and presenter contracts for the order screen's MVP wiring.
 */
package com.tortezo.gas.ui.announcer.air.main;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface OrderAirContract {
    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
    }

    interface Presenter {
    }
}
