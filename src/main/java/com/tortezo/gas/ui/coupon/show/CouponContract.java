/*
 * Declares the MVP roles of the coupon screen; only View has methods, which the presenter's
 * subscribers call to show results or reload the list.
 */
package com.tortezo.gas.ui.coupon.show;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;

import java.util.List;

public interface CouponContract {

    interface Model extends IBaseModel {

    }

    /**
     * Implemented by CouponActivity.
     */
    interface View extends IBaseView {

        // 下拉刷新的请求回调
        void onRefresh();

        // 秒杀成功，刷新
        void refreshAfterSeckill();

        // 活动折扣一键领取成功
        void refreshAfterExclusion();

        // 分页状态的优惠券页面，我的优惠券
        void showCouponPage(CouponData couponPage, Constant.RefreshType refreshType);

        // 展示优惠券列表，用在查询可领取优惠券
        void showCouponList(List<CouponData.ListBean> couponBeans, Constant.RefreshType refreshType);

        // 显示空视图
        void showEmpty();
    }

    interface Presenter {


    }
}
