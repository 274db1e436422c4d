/*
 * Presenter for the points detail page, whose nested subscriber turns the member invite statistics
 * response into one of the three View calls. RecIntegralDetailFragment.requestData builds a new
 * subscriber for each request, and the subscriber keeps that request's refresh type. Refresh and
 * paging results therefore go to the right branch even after the fragment's own field has changed.
 */
package com.tortezo.gas.ui.recommend.detail;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;

public class RecIntegralDetailPresenter extends BasePresenter implements RecIntegralDetailContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new RecIntegralDetailModel();
    }

    /**
     * Reaches the view through presenter.view cast to the contract View, so it works only when
     * that view is the fragment that implements the contract.
     */
    public static class InviteStatisticsSubscriber extends HttpSubscribe
    {
        @Override
        public void onFailure(String errMsg)
        {
            ((RecIntegralDetailContract.View)presenter.view).showFailure(errMsg, refreshType);
        }

        @Override
        public void onSuccess(Object object)
        {
            BaseResponse baseResponse = (BaseResponse)object;
            // A missing data body counts as a failure and passes on the server's msg. An empty list
            // shows the empty layout, except during load-more, where it ends paging.
            if (((MemberInviteStatisticsData) baseResponse.data) != null)
            {
                // For example, a refresh that returns 0 rows calls showEmpty, while a load-more
                // that returns 0 rows goes to showData, where the check for fewer than 15 rows
                // ends paging.
                if (((MemberInviteStatisticsData) baseResponse.data).getList().getList().size() != 0 || refreshType == Constant.RefreshType.PULL_UP_LOAD)
                    ((RecIntegralDetailContract.View)presenter.view).showData(((MemberInviteStatisticsData)baseResponse.data).getList().getList(), ((MemberInviteStatisticsData)baseResponse.data).getIntegralCount(), refreshType);
                else
                    ((RecIntegralDetailContract.View)presenter.view).showEmpty();
            } else
            {
                ((RecIntegralDetailContract.View)presenter.view).showFailure(baseResponse.msg, refreshType);
            }
        }

        public InviteStatisticsSubscriber(RecIntegralDetailPresenter recIntegralDetailPresenter, IBaseView ibaseview, boolean flag, Constant.RefreshType refreshType1)
        {
            super(ibaseview, flag);
            presenter = recIntegralDetailPresenter;
            refreshType = refreshType1;
        }

        public final RecIntegralDetailPresenter presenter;
        public final Constant.RefreshType refreshType;
    }
}
