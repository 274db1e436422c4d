package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.CommListData;
import com.tortezo.gas.bean.data.ExchangeData;
import com.tortezo.gas.bean.data.IntegralDetailData;
import com.tortezo.gas.bean.data.IntegralHistoryData;
import com.tortezo.gas.bean.param.CommListParam;
import com.tortezo.gas.bean.param.ExchangeParam;
import com.tortezo.gas.bean.param.IntegralDetailParam;
import com.tortezo.gas.bean.param.IntegralHistoryParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 说明：积分商城api
 */

public interface CommShopHydhttpApi {


/**-------------------积分---------------------------*/
    /**查询积分详情*/
    @POST("star/starAccountInfoDetail")
    Flowable<BaseResponse<IntegralDetailData>> getStarAccountInfoDetail(@Body IntegralDetailParam param);

    /**-------------------领劵中心---------------------------*/
    /**领劵中心商品列表*/
    @POST("integral/getIntegralMallList")
    Flowable<BaseResponse<CommListData>> getIntegralMallList(@Body CommListParam param);

    /**-------------------兑换--------------------------*/
    /**兑换商品*/
    @POST("integral/exchangeCommodity")
    Flowable<BaseResponse<ExchangeData>> exchangeCommodity(@Body ExchangeParam param);

    /**兑换记录*/
    @POST("integral/getexchangeHistoryList")
    Flowable<BaseResponse<IntegralHistoryData>> getExchangeHistoryList(@Body IntegralHistoryParam param);
}
