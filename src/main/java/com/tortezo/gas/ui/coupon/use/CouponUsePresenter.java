/*
 * Fetches the usable coupons for a CouponCanUseParam and hands the answer to the view. The request
 * runs on the IO scheduler and is delivered on the main thread; bindToLifecycle ends the stream
 * with the view's lifecycle. refreshType is passed through unchanged, so the view decides whether
 * to replace the list or end a load-more.
 */
package com.tortezo.gas.ui.coupon.use;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.param.CouponCanUseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponUsePresenter extends BasePresenter<CouponUseContract.Model, CouponUseContract.View> implements CouponUseContract.Presenter {

    @Override
    public CouponUseContract.Model createModel() {
        return new CouponUseModel();
    }

    /**
     * 加载可用优惠券列表
     *
     * @param param       查询参数
     * @param refreshType 刷新类型
     */
    public void loadCouponList(CouponCanUseParam param, final Constant.RefreshType refreshType) {
        // subscribeOn puts the network call off the main thread; observeOn brings the callbacks
        // back to it so they can touch views.
        RetrofitFactory.getHttpApi(OrderHttpApi.class).getUsableCoupon(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(view.bindToLifecycle())
                .subscribe(new HttpSubscribe(view, false) {
                    @Override
                    public void onFailure(String s) {
                        // Any failure shows the empty page; on load-more the view keeps the coupons it shows.
                        CouponUsePresenter.this.view.showEmpty();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The response's data is cast to CouponData, so the API must answer with
                        // that type.
                        BaseResponse response = (BaseResponse) o;
                        // An empty list also shows the empty page, so showCouponList only ever
                        // receives at least one coupon.
                        if (((CouponData) response.data).getList().size() > 0) {
                            CouponUsePresenter.this.view.showCouponList((CouponData) response.data, refreshType);
                        } else {
                            CouponUsePresenter.this.view.showEmpty();
                        }
                    }
                });
    }

}
