/*
 * Declares the MVP contract for the points detail page. Only View has methods, and the presenter's
 * subscriber calls them with the refresh type of the request.
 */
package com.tortezo.gas.ui.recommend.detail;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;

import java.util.List;

public interface RecIntegralDetailContract extends IBaseModel {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

        /**
         * Shown when a refresh returns an empty list.
         */
        void showEmpty();

        void showData(List<MemberInviteStatisticsData.ListStatisticsBean> list, int integralCount, Constant.RefreshType refreshType);

        void showFailure(String msg, Constant.RefreshType refreshType);

    }

    interface Presenter {

    }

}
