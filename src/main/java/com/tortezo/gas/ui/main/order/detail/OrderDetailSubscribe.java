/*
 * Handles the normal order-detail response by casting the response data to OrderDetail and passing
 * it, possibly null, to showOrderDetail on the presenter's view. onFailure is empty, so a failed
 * request leaves the screen as laid out. showLoading is passed on to HttpSubscribe.
 */
package com.tortezo.gas.ui.main.order.detail;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.OrderDetail;

public class OrderDetailSubscribe extends HttpSubscribe {
    public final OrderDetailPresenter presenter;

    public OrderDetailSubscribe(OrderDetailPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object entity) {
        BaseResponse response = (BaseResponse)entity;
        OrderDetail orderDetail = (OrderDetail)response.data;
        this.presenter.view.showOrderDetail(orderDetail);
    }

    @Override
    public void onFailure(String desc) {
    }
}
