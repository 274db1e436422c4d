/*
 * Supplies the points-detail model and the subscriber that turns a detail response into
 * IntegralDetailBean rows. The fragment builds the request itself and passes a
 * DetailListSubscriber carrying the refresh type, which onSuccess hands back along with the
 * converted list.
 */
package com.tortezo.gas.ui.commodity.detail;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.IntegralDetailData;
import com.tortezo.gas.bean.recycler.IntegralDetailBean;

import java.util.ArrayList;

/**
 * 我的积分-明细
 * */
public class IntegralDetailPresenter extends BasePresenter implements IntegralDetailContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new IntegralDetailModel();
    }

    public static class DetailListSubscriber extends HttpSubscribe {
        public final IntegralDetailPresenter presenter;
        /**
         * Captured when the request is made and passed back unchanged to showDetails.
         */
        public final Constant.RefreshType refreshType;

        public DetailListSubscriber(IntegralDetailPresenter presenter, IBaseView iBaseView, boolean z, Constant.RefreshType refreshType) {
            super(iBaseView, z);
            this.presenter = presenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object o) {
            BaseResponse response = (BaseResponse) o;
            IntegralDetailContract.View view = (IntegralDetailContract.View) this.presenter.view;
            IntegralDetailData data = (IntegralDetailData) response.data;
            ArrayList<IntegralDetailBean> list = new ArrayList<>();
            // A null payload yields an empty list, so the view is still called and its rows are
            // cleared.
            if (data != null) {
                for (IntegralDetailData.ListBean bean : data.getList()) {
                    IntegralDetailBean detailBean = new IntegralDetailBean();
                    // Each entry becomes one row in the same order, with trade time, amount and
                    // pay type name copied across.
                    detailBean.createTime = bean.getTradeTime();
                    detailBean.balance = bean.getAmount();
                    detailBean.title = bean.getPayTypeName();
                    detailBean.changeAmount = bean.getPayType();
                    list.add(detailBean);
                }
            }
            view.showDetails(list, this.refreshType);
        }
    }
}
