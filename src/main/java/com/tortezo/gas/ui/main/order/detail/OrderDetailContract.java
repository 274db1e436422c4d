/*
 * Declares the MVP contract for the order detail screen: the view receives order and coupon data,
 * while the model and presenter declare nothing.
 */
package com.tortezo.gas.ui.main.order.detail;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.data.OrderDetail;

public interface OrderDetailContract {

    interface View extends IBaseView {
        void showOrderDetail(OrderDetail data);

        void showCoupons(CouponData data);
    }

    interface Model extends IBaseModel{
    }

    interface Presenter {


    }
}
