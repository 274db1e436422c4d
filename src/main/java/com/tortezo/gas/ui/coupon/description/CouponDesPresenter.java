/*
 * Presenter for the coupon description screen; its only work is creating the CouponDesModel that
 * its base class asks for.
 */
package com.tortezo.gas.ui.coupon.description;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class CouponDesPresenter extends BasePresenter<CouponDesModel, CouponDesContract.View> implements CouponDesContract.Presenter {


    @Override
    public CouponDesModel createModel() {
        return new CouponDesModel();
    }
}
