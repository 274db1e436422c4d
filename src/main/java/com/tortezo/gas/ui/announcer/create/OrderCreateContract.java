/*
 * Declares the order-creation MVP roles: an empty model, a view that receives admin station data,
 * and an empty presenter.
 */
package com.tortezo.gas.ui.announcer.create;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.GasAdminStationData;

public interface OrderCreateContract extends IBaseModel {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        void showAdminStation(GasAdminStationData data);
    }

    interface Presenter {
    }
}
