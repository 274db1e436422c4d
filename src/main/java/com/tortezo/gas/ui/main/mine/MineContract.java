/*
 * The MVP contract for this screen: empty model and presenter roles, and a view that takes an
 * integral count and a list of invite statistics beans.
 */
package com.tortezo.gas.ui.main.mine;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;

import java.util.List;

public interface MineContract {
    interface Model extends IBaseModel {

    }
    interface View extends IBaseView {
        /**
         * MineFragment implements this and stores both values for the recommend screen.
         */
        void showStatistics(int integralCount, List<MemberInviteStatisticsData.ListStatisticsBean> list);


    }
    interface Presenter{

    }
}
