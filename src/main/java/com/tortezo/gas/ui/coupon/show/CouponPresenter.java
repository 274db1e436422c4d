package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.mvp.BasePresenter;

/**
 * Holds the view for the request callbacks, while CouponActivity builds the requests.
 */
public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View>
        implements CouponContract.Presenter {

    @Override
    public CouponModel createModel() {
        return new CouponModel();
    }
}
