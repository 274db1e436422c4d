/*
 * Declares two promoter POST endpoints, one for promotion statistics and one for an admin QR
 * value, as a Retrofit interface.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.PromoterStatisticsData;
import com.tortezo.gas.bean.param.PromoterQCParam;
import com.tortezo.gas.bean.param.PromoterStatisticsParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 说明：推广员接口
 */

public interface PromoterHttpApi {

    @POST("section/getSysUserPromotionStatistics")
    Flowable<BaseResponse<PromoterStatisticsData>> getPromotionStatistics(@Body PromoterStatisticsParam param);

    /**
     * The payload is a plain String rather than a bean.
     */
    @POST("section/getAdminQC")
    Flowable<BaseResponse<String>> getAdminQc(@Body PromoterQCParam param);
}
