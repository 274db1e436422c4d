package com.tortezo.gas.ui.commodity.coupon;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;

/**
 * Callback that casts the response data to IntegralMallGoodsData and passes it unchanged to
 * showCoupons.
 */
public class ShowCouponPresenter$1 extends HttpSubscribe {
    public final ShowCouponPresenter presenter;

    public ShowCouponPresenter$1(ShowCouponPresenter showCouponPresenter, IBaseView iBaseView, boolean z) {
        super(iBaseView, z);
        this.presenter = showCouponPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        ((ShowCouponContract.View) this.presenter.view).showCoupons((IntegralMallGoodsData) baseResponse.data);
    }
}
