/*
 * Declares the model, view and presenter roles for the points-detail screen; only the view has a
 * method, which receives converted detail rows together with the refresh type that requested them.
 */
package com.tortezo.gas.ui.commodity.detail;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.recycler.IntegralDetailBean;

import java.util.List;

public interface IntegralDetailContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        void showDetails(List<IntegralDetailBean> data, Constant.RefreshType refreshType);
    }

    interface Presenter {
    }
}
