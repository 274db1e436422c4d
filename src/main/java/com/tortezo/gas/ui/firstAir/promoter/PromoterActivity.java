/*
 * Shows a promoter's statistics. When the view is set up, it posts an empty
 * PromoterStatisticsParam to getPromotionStatistics, runs the call on the io scheduler, delivers
 * the result on the main thread and ties the subscription to the activity's lifecycle through
 * bindLifecycle. On success, the response's data fills four TextViews through format strings.
 * Nothing else updates them, so the figures shown are those of this single load at start.
 */
package com.tortezo.gas.ui.firstAir.promoter;

import android.widget.TextView;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PromoterHttpApi;
import com.tortezo.gas.bean.data.PromoterStatisticsData;
import com.tortezo.gas.bean.param.PromoterStatisticsParam;
import com.tortezo.gas.wrap.BaseWrapActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Home screen of a promoter (member type 5): the promoter's figures from
 * section/getSysUserPromotionStatistics.
 */
public class PromoterActivity extends BaseWrapActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_promoter;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen has no presenter, and its one request is made directly in initView.
        return null;
    }

    @Override
    public void initView() {
        // observeOn sits before subscribe so that onSuccess, which touches views, runs on the main
        // thread.
        RetrofitFactory.getHttpApi(PromoterHttpApi.class).getPromotionStatistics(new PromoterStatisticsParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(new HttpSubscribe<BaseResponse<PromoterStatisticsData>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponse<PromoterStatisticsData> response) {
                        PromoterStatisticsData data = response.data;
                        // A missing last date shows as "-": a null date gives a total line ending
                        // in "-", while every other figure is passed to its format string as it
                        // comes.
                        String last = data.getLastPromotionDate() == null ? "-" : data.getLastPromotionDate();
                        ((TextView) findViewById(R.id.tv_promoter_name)).setText(
                                getString(R.string.promoter_name, data.getUserName(), data.getPhoneNo()));
                        ((TextView) findViewById(R.id.tv_promoter_station)).setText(
                                getString(R.string.promoter_station, data.getRoleName(), data.getSectionName(), data.getPoint()));
                        ((TextView) findViewById(R.id.tv_promoter_total)).setText(getString(R.string.promoter_total,
                                data.getSummaryPromotionNum(), data.getSummaryFirstTradeNum(), data.getSummaryCommodityTradeNum(), last));
                        ((TextView) findViewById(R.id.tv_promoter_month)).setText(getString(R.string.promoter_month,
                                data.getCurrentMonthPromotionNum(), data.getCurrentMonthFirstTradeNum(), data.getCurrentMonthCommodityTradeNum()));
                    }
                });
    }
}
