/*
 * Supplies the history screen's model and the subscriber for its page requests.
 * HistoryListSubscriber turns each response page into exchangeBean rows, each with its own list of
 * goods. It then passes them to the view with the refresh type fixed when the request was made.
 */
package com.tortezo.gas.ui.commodity.history;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.constant.Constant.RefreshType;
import com.tortezo.gas.bean.data.IntegralHistoryData;
import com.tortezo.gas.bean.recycler.exchangeBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralHistoryPresenter extends BasePresenter
        implements IntegralHistoryContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new IntegralHistoryModel();
    }

    public static class HistoryListSubscriber extends HttpSubscribe {
        public final IntegralHistoryPresenter presenter;
        /**
         * Fixed at construction, so a late reply is still applied as the load that started it,
         * even if the fragment's refreshType changed meanwhile.
         */
        public final RefreshType refreshType;

        public HistoryListSubscriber(IntegralHistoryPresenter integralHistoryPresenter, IBaseView iBaseView, boolean showProgress, RefreshType refreshType) {
            super(iBaseView, showProgress);
            this.presenter = integralHistoryPresenter;
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(Object result) {
            BaseResponse baseResponse = (BaseResponse) result;
            IntegralHistoryContract.View view = (IntegralHistoryContract.View) this.presenter.view;
            IntegralHistoryData historyData = (IntegralHistoryData) baseResponse.data;
            List<exchangeBean> historyDatas = new ArrayList<>();
            // A null data field still reaches the view as an empty list: on load-more that ends
            // paging, and on refresh it clears the list.
            if (historyData != null) {
                // Copies each order's header fields into one exchangeBean, keeping the server's
                // order.
                for (IntegralHistoryData.HistoryList historyList : historyData.getList()) {
                    exchangeBean exchangeBean = new exchangeBean();
                    List<exchangeBean.Good> goodList = new ArrayList<>();
                    exchangeBean.stationName = historyList.getStationName();
                    exchangeBean.exchangeState = historyList.getExchangeState();
                    exchangeBean.exchangeTime = historyList.getExchangeTime();
                    exchangeBean.imgStr = historyList.getImgStr();
                    exchangeBean.totalIntegral = historyList.getTotalIntegral();
                    // Each order gets a new goods list, so rows never share Good objects; an order
                    // with no details gets an empty list.
                    for (IntegralHistoryData.HistoryList.ExchangeGoodList exchangeGoodList : historyList.getExchangeDetailList()) {
                        exchangeBean.Good good = new exchangeBean.Good();
                        good.setCommodityName(exchangeGoodList.getCommodityName());
                        good.setExchangeNum(exchangeGoodList.getExchangeNum());
                        good.setSingleIntegral(exchangeGoodList.getSingleIntegral());
                        goodList.add(good);
                    }

                    exchangeBean.goods = goodList;
                    historyDatas.add(exchangeBean);
                }
            }

            // The view is called even when the page is empty, so the adapter always leaves its
            // loading state.
            view.showHistory(historyDatas, this.refreshType);
        }
    }
}
