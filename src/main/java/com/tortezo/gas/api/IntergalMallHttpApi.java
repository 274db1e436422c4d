package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.IntegralExchangeMsg;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.IntegralExchangeMsgParam;
import com.tortezo.gas.bean.param.IntegralMallCouponParam;
import com.tortezo.gas.bean.param.IntegralMallGoodsParam;
import com.tortezo.gas.bean.param.StationIntegralParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 说明：积分商城api
 */

public interface IntergalMallHttpApi {
    /**-------------------积分---------------------------*/
    /**积分信息基本信息*/
    @POST("star/starAccountInfo")
    Flowable<BaseResponse<StationIntegralData>> getStarAccountInfo(@Body StationIntegralParam param);

    /**-------------------兑换中心---------------------------*/
    /**兑换中心-商品列表*/
    @POST("integral/getIntegralMallList")
    Flowable<BaseResponse<IntegralMallGoodsData>> getIntegralMallGoodsList(@Body IntegralMallGoodsParam param);

    /**兑换中心-优惠劵列表*/
    @POST("integral/getIntegralMallList")
    Flowable<BaseResponse<IntegralMallGoodsData>> getIntegralMallCouponList(@Body IntegralMallCouponParam param);

    /**-------------------兑换--------------------------*/
    /**兑换消息列表*/
    @POST("integral/getExchangeMessageList")
    Flowable<BaseResponse<IntegralExchangeMsg>> getExchangeMessageList(@Body IntegralExchangeMsgParam param);
}
