package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.SeckillCouponData;

/**
 * 秒杀成功后刷新
 */
public class CouponPresenter$4 extends HttpSubscribe<BaseResponse<SeckillCouponData>> {
    public final CouponPresenter presenter;

    /**
     * No onFailure override, so failures use HttpSubscribe's own handling.
     */
    public CouponPresenter$4(CouponPresenter presenter, IBaseView view, boolean isHandled) {
        super(view, isHandled);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SeckillCouponData> response) {
        // Reloads from page 1 in replace mode.
        presenter.view.refreshAfterSeckill();
    }
}
