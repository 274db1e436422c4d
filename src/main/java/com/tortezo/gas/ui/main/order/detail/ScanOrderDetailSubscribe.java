/*
 * Handles the scan-order response. It stores is_retail as 0 when the response code is not 100 and
 * data is present, and as 1 otherwise, so code 100 stores 1 and a null data field also stores 1.
 * It then passes the data, possibly null, to showOrderDetail, which hides the pay bar when the
 * data is null.
 */
package com.tortezo.gas.ui.main.order.detail;

import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.OrderDetail;

public class ScanOrderDetailSubscribe extends HttpSubscribe {
    public final OrderDetailPresenter presenter;

    public ScanOrderDetailSubscribe(OrderDetailPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object entity) {
        BaseResponse response = (BaseResponse)entity;
        if (response.recode != 100 && response.data != null) {

            BaseApplication.spUtils.put("is_retail", 0);
        }
        else {

            BaseApplication.spUtils.put("is_retail", 1);
        }

        OrderDetail orderDetail = (OrderDetail)response.data;
        this.presenter.view.showOrderDetail(orderDetail);
    }
}
