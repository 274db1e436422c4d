/*
 * Holds the network result handlers for the coupon screen; the presenter itself sends no requests.
 * CouponActivity creates one nested subscriber per request and passes it in. Each subscriber keeps
 * the presenter so it can reach presenter.view, and turns the response into a single View call.
 * List and page results are shown with the refreshType captured when the request was sent.
 * Successful claims trigger a reload of the first page.
 */
package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.data.ReceiveExclusiveCouponData;
import com.tortezo.gas.bean.data.SeckillCouponData;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View>
        implements CouponContract.Presenter {

    /**
     * Supplies CouponModel, which has no members.
     */
    @Override
    public CouponModel createModel() {
        return new CouponModel();
    }

    /**
     * 优惠券列表请求回调，空列表时显示空视图
     */
    public static class CouponListSubscriber extends HttpSubscribe<BaseResponse<List<CouponData.ListBean>>> {
        public final CouponPresenter presenter;
        /**
         * Mode captured when the request was sent, passed unchanged to showCouponList.
         */
        public final Constant.RefreshType refreshType;

        /**
         * isHandled is forwarded to HttpSubscribe; CouponActivity passes false for all five
         * subscribers.
         */
        public CouponListSubscriber(CouponPresenter presenter, IBaseView view, boolean isHandled,
                                 Constant.RefreshType refreshType) {
            super(view, isHandled);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(BaseResponse<List<CouponData.ListBean>> response) {
            // A zero-size list goes to showEmpty instead, so showCouponList never receives an
            // empty list from here. Under PULL_UP_LOAD this keeps the shown rows and only ends the
            // footer's loading state.
            if (response.data.size() == 0) {
                presenter.view.showEmpty();
            } else {
                presenter.view.showCouponList(response.data, refreshType);
            }
        }

        @Override
        public void onFailure(String message) {
            // Any failure shows the empty view; on load-more the view keeps the rows it shows.
            presenter.view.showEmpty();
        }
    }

    /**
     * 分页优惠券请求回调
     */
    public static class CouponPageSubscriber extends HttpSubscribe<BaseResponse<CouponData>> {
        public final CouponPresenter presenter;
        public final Constant.RefreshType refreshType;

        public CouponPageSubscriber(CouponPresenter presenter, IBaseView view, boolean isHandled,
                                 Constant.RefreshType refreshType) {
            super(view, isHandled);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(BaseResponse<CouponData> response) {
            // The whole CouponData is passed on; showCouponPage reads its list and total, and a
            // null list inside leaves the screen unchanged.
            presenter.view.showCouponPage(response.data, refreshType);
        }

        @Override
        public void onFailure(String message) {
            // Failures show the empty view; on load-more the view keeps the rows it shows.
            presenter.view.showEmpty();
        }
    }

    /**
     * 领券成功后刷新
     */
    public static class ReceiveCouponSubscriber extends HttpSubscribe<BaseResponse<ReceiveExclusiveCouponData>> {
        public final CouponPresenter presenter;

        public ReceiveCouponSubscriber(CouponPresenter presenter, IBaseView view, boolean isHandled) {
            super(view, isHandled);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<ReceiveExclusiveCouponData> response) {
            // Used for type 1 claims; onRefresh reloads page 1, so the list is fetched again after
            // the claim.
            presenter.view.onRefresh();
        }

    }

    /**
     * 秒杀成功后刷新
     */
    public static class SeckillCouponSubscriber extends HttpSubscribe<BaseResponse<SeckillCouponData>> {
        public final CouponPresenter presenter;

        public SeckillCouponSubscriber(CouponPresenter presenter, IBaseView view, boolean isHandled) {
            super(view, isHandled);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<SeckillCouponData> response) {
            // Used for type 3 claims; the view reloads page 1.
            presenter.view.refreshAfterSeckill();
        }
    }

    /**
     * 活动折扣领取成功后刷新
     */
    public static class ReceiveDiscountSubscriber extends HttpSubscribe<BaseResponse<ReceiveExclusiveCouponData>> {
        public final CouponPresenter presenter;

        public ReceiveDiscountSubscriber(CouponPresenter presenter, IBaseView view, boolean isHandled) {
            super(view, isHandled);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<ReceiveExclusiveCouponData> response) {
            // Used for type 2 claims; refreshAfterExclusion does the same first-page reload as the
            // other two.
            presenter.view.refreshAfterExclusion();
        }

    }
}
