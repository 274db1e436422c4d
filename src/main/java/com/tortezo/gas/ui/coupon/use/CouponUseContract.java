/*
 * Declares the model, view and presenter types of the coupon-use screen. Only the view has
 * methods: the two callbacks the presenter calls with usable coupons or on an empty or failed
 * answer.
 */
package com.tortezo.gas.ui.coupon.use;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;

public interface CouponUseContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        /**
         * 展示数据列表
         *
         * @param couponData 数据
         */
        void showCouponList(CouponData couponData, Constant.RefreshType refreshType);

        /**
         * 展示空页面
         */
        void showEmpty();
    }

    interface Presenter {

    }
}
