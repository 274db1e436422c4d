/*
 * Handles the usable-coupon response by casting its data to CouponData and handing it to
 * showCoupons, which updates the available-coupon count. The activity starts it with showLoading
 * set to false.
 */
package com.tortezo.gas.ui.main.order.detail;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.CouponData;

public class UsableCouponSubscribe extends HttpSubscribe {
    public final OrderDetailPresenter presenter;

    public UsableCouponSubscribe(OrderDetailPresenter presenter, IBaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object entity) {
        BaseResponse response = (BaseResponse)entity;
        CouponData couponData = (CouponData)response.data;
        this.presenter.view.showCoupons(couponData);
    }
}
