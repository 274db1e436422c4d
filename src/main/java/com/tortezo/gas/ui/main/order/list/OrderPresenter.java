/*
 * Creates the order list's model and holds the subscriber that turns an order history response
 * into list rows. OrderFragment.loadOrders builds the request and subscribes an
 * OrderListSubscriber. On success the subscriber maps each server entry to an OrderBean and passes
 * the list to the presenter's view, with the refresh type it was built with.
 */
package com.tortezo.gas.ui.main.order.list;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.OrderHistoryData;
import com.tortezo.gas.bean.recycler.OrderBean;
import com.tortezo.gas.utils.Utils;

import java.util.ArrayList;

public class OrderPresenter extends BasePresenter
        implements OrderContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new OrderModel();
    }

    /**
     * A new instance is built for each request, so each one keeps the refresh type of the request
     * it serves. Only onSuccess is overridden here.
     */
    public static class OrderListSubscriber extends HttpSubscribe {

        public final OrderPresenter presenter;
        public final Constant.RefreshType refreshType;

        public OrderListSubscriber(OrderPresenter presenter, IBaseView view, boolean showLoading, Constant.RefreshType refreshType) {
            super(view, showLoading);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            OrderContract.View view = (OrderContract.View) this.presenter.view;
            OrderHistoryData orderHistoryData = (OrderHistoryData) response.data;
            ArrayList<OrderBean> orderBeanList = new ArrayList<>();
            for (OrderHistoryData.ListBean listBean : orderHistoryData.getList()) {
                OrderBean orderBean = new OrderBean();
                orderBean.orderId = listBean.getId();
                orderBean.stationName = listBean.getGasStationName();
                // Prefixes the yuan sign and a space, so a last amount of 25.5 shows as "¥ 25.5".
                orderBean.amount = "\u00a5 " + listBean.getLastAmount();
                orderBean.createTime = Utils.formatTime(listBean.getCreateTime());
                orderBean.quantity = listBean.getStatus();
                orderBeanList.add(orderBean);
            }
            view.showOrders(orderBeanList, this.refreshType);
        }
    }
}
