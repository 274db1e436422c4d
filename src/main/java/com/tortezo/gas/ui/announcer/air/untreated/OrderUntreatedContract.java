/*
 * Contract between the untreated-orders fragment and its presenter: the view shows either the
 * order list or an empty state, and reloads after a cancel or a payment confirmation succeeds.
 */
package com.tortezo.gas.ui.announcer.air.untreated;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.AdminOrderData;

import java.util.List;

public interface OrderUntreatedContract {
    interface View extends IBaseView{
        void showEmptyState();

        void showOrders(List<AdminOrderData.OrderBean> orderList, Constant.RefreshType refreshType);

        void reloadAfterCancel();

        void reloadAfterConfirm();
    }

    interface Model extends IBaseModel{
    
    }

    interface Presenter{

    }
}
