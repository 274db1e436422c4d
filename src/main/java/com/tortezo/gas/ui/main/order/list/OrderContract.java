/*
 * Defines the order list's MVP roles. Only the view adds a method, which receives a page of orders
 * together with the refresh type that requested it.
 */
package com.tortezo.gas.ui.main.order.list;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.recycler.OrderBean;

import java.util.List;

public interface OrderContract {

    interface Presenter {

    }

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
        void showOrders(List<OrderBean> orders, Constant.RefreshType type);
    }
}
