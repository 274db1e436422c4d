package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;

/**
 * 分页优惠券请求回调
 */
public class CouponPresenter$2 extends HttpSubscribe<BaseResponse<CouponData>> {
    public final CouponPresenter presenter;
    public final Constant.RefreshType refreshType;

    public CouponPresenter$2(CouponPresenter presenter, IBaseView view, boolean isHandled,
                             Constant.RefreshType refreshType) {
        super(view, isHandled);
        this.presenter = presenter;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(BaseResponse<CouponData> response) {
        // data is passed on as is. showCouponPage ignores a null list, and an empty list does not
        // show the empty view.
        presenter.view.showCouponPage(response.data, refreshType);
    }

    @Override
    public void onFailure(String message) {
        // Failures show the empty view; on load-more the view keeps the rows it shows.
        presenter.view.showEmpty();
    }
}
