/*
 * Declares the home screen's MVP roles. Only View has a method, showPendingOrders, which takes the
 * order list delivered by PendingOrdersSubscriber. Presenter is empty and Model adds nothing to
 * IBaseModel.
 */
package com.tortezo.gas.ui.announcer.container;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.AdminOrderData;

import java.util.List;

public interface AnnouncerContainerContract {

    interface View extends IBaseView {
        void showPendingOrders(List<AdminOrderData.OrderBean> orders);
    }

    interface Presenter {

    }

    interface Model extends IBaseModel {

    }

}
