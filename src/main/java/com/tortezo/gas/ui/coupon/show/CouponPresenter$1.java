package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;

import java.util.List;

/**
 * 优惠券列表请求回调，空列表时显示空视图
 */
public class CouponPresenter$1 extends HttpSubscribe<BaseResponse<List<CouponData.ListBean>>> {
    public final CouponPresenter presenter;
    public final Constant.RefreshType refreshType;

    public CouponPresenter$1(CouponPresenter presenter, IBaseView view, boolean isHandled,
                             Constant.RefreshType refreshType) {
        super(view, isHandled);
        this.presenter = presenter;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(BaseResponse<List<CouponData.ListBean>> response) {
        // data must not be null. An empty list shows the empty view whatever the refresh mode.
        if (response.data.size() == 0) {
            presenter.view.showEmpty();
        } else {
            // A non-empty list is shown with the mode captured when the request was sent.
            presenter.view.showCouponList(response.data, refreshType);
        }
    }

    @Override
    public void onFailure(String message) {
        // Any failure shows the empty view; on load-more the view keeps the rows it shows.
        presenter.view.showEmpty();
    }
}
