/*
 * Declares the MVP pieces for the order list screen. View receives either a non-empty order list
 * with its refresh mode or a call to show the empty state. Model and Presenter declare no methods.
 */
package com.tortezo.gas.ui.announcer.air.deal;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.AdminOrderData;

import java.util.List;

public interface OrderDealContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        void showOrders(List<AdminOrderData.OrderBean> dataList, Constant.RefreshType refreshType);
        void showEmpty();
    }

    interface Presenter {

    }
}
