package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.ReceiveExclusiveCouponData;

/**
 * 活动折扣领取成功后刷新
 */
public class CouponPresenter$5 extends HttpSubscribe<BaseResponse<ReceiveExclusiveCouponData>> {
    public final CouponPresenter presenter;

    /**
     * No onFailure override, so failures use HttpSubscribe's own handling.
     */
    public CouponPresenter$5(CouponPresenter presenter, IBaseView view, boolean isHandled) {
        super(view, isHandled);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<ReceiveExclusiveCouponData> response) {
        // Reloads from page 1 in replace mode.
        presenter.view.refreshAfterExclusion();
    }

}
