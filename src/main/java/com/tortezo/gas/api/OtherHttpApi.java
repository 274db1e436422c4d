/*
 * Declares coupon and station POST endpoints as a Retrofit interface: coupon queries,
 * exclusive-coupon claiming, seckill coupons, station info and an anniversary coupon list.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.data.ReceiveExclusiveCouponData;
import com.tortezo.gas.bean.data.SeckillCouponData;
import com.tortezo.gas.bean.data.StationInfoData;
import com.tortezo.gas.bean.param.CouponParam;
import com.tortezo.gas.bean.param.ReceiveExclusionCouponParam;
import com.tortezo.gas.bean.param.SeckillCouponParam;
import com.tortezo.gas.bean.param.StationParam;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtherHttpApi {

    /**
     * Uses the same path as OrderHttpApi.getUsableCoupon, with a different parameter class.
     */
    @POST("coupon/getCoupon")
    Flowable<BaseResponse<CouponData>> getCoupon(@Body CouponParam couponParam);

    @POST("coupon/receiveExclusiveCoupon")
    Flowable<BaseResponse<ReceiveExclusiveCouponData>> receiveExclusiveCoupon(@Body ReceiveExclusionCouponParam param);

    @POST("coupon/seckillCoupon")
    Flowable<BaseResponse<SeckillCouponData>> seckillCoupon(@Body SeckillCouponParam param);

    /**
     * Uses the same path as HomeHttpApi.getSectionInfo, read into StationInfoData instead.
     */
    @POST("section/getSectionInfo")
    Flowable<BaseResponse<StationInfoData>> getStationInfo(@Body StationParam param);

    /**
     * Reuses CouponParam, and its payload is a bare list of CouponData.ListBean elements rather
     * than a CouponData wrapper.
     */
    @POST("coupon/getAnniversaryList")
    Flowable<BaseResponse<List<CouponData.ListBean>>> getAnniversaryCouponList(@Body CouponParam couponParam);

}
