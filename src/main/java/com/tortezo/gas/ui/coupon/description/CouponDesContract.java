/*
 * Declares empty view, model and presenter roles for the coupon description screen.
 */
package com.tortezo.gas.ui.coupon.description;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface CouponDesContract extends IBaseModel {

    interface View extends IBaseView {
    }

    interface Model extends IBaseModel {
    }

    interface Presenter {
    }
}
