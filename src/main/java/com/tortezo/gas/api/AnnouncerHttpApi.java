/*
 * Declares the station-side order endpoints as a Retrofit interface: payment confirmation, order
 * listing, order creation, station lookup, plate recognition, cancellation, status polling, and
 * goods verification with its history. Retrofit generates the implementation from these
 * annotations. Each method serializes its parameter object as the POST body, using the converter
 * configured on the Retrofit instance. The returned Flowable issues the request when subscribed
 * and emits a BaseResponse wrapping the typed payload.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.AdminConfirmData;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.bean.data.CreateOrderData;
import com.tortezo.gas.bean.data.ExchangeHistoryData;
import com.tortezo.gas.bean.data.ExchangeHistoryParam;
import com.tortezo.gas.bean.data.GasAdminStationData;
import com.tortezo.gas.bean.data.OrderAirCancelData;
import com.tortezo.gas.bean.data.OrderAirConfirmData;
import com.tortezo.gas.bean.data.OrderStatusData;
import com.tortezo.gas.bean.data.WriteOffData;
import com.tortezo.gas.bean.param.AdminConfirmParam;
import com.tortezo.gas.bean.param.AdminOrderParam;
import com.tortezo.gas.bean.param.AdminOrderUntreatedParam;
import com.tortezo.gas.bean.param.CreateOrderParam;
import com.tortezo.gas.bean.param.GasAdminSectionInfoParam;
import com.tortezo.gas.bean.param.LicensePlateParam;
import com.tortezo.gas.bean.param.OrderAirCancelParam;
import com.tortezo.gas.bean.param.OrderAirConfirmParam;
import com.tortezo.gas.bean.param.OrderStatusParam;
import com.tortezo.gas.bean.param.WriteOffParam;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnnouncerHttpApi {

    /**
     * Posts to the same path as confirmOrderAirPay, so both parameter shapes reach one server
     * handler; only the request and response bean types differ.
     */
    @POST("order/adminConfirmPay")
    Flowable<BaseResponse<AdminConfirmData>> confirmAdminPay(@Body AdminConfirmParam param);

    /**
     * The payload is a bare list of order beans rather than a wrapper object.
     */
    @POST("order/getAdminOrder")
    Flowable<BaseResponse<List<AdminOrderData.OrderBean>>> getAdminOrderList(@Body AdminOrderParam param);
    /**
     * Shares the path and result type with getAdminOrderList; the only difference is the parameter
     * class sent.
     */
    @POST("order/getAdminOrder")
    Flowable<BaseResponse<List<AdminOrderData.OrderBean>>> getUntreatedAdminOrderList(@Body AdminOrderUntreatedParam param);

    /**
     * Returns the created order's data wrapped in BaseResponse.
     */
    @POST("order/createOrder")
    Flowable<BaseResponse<CreateOrderData>> createOrder(@Body CreateOrderParam param);

    @POST("section/getGasAdminSectionInfo")
    Flowable<BaseResponse<GasAdminStationData>> getGasAdminSectionInfo(@Body GasAdminSectionInfoParam param);

    /**
     * The payload is a plain String, not a bean.
     */
    @POST("order/ocrLicensePlate")
    Flowable<BaseResponse<String>> ocrLicensePlate(@Body LicensePlateParam param);

    /**
     * The "cancleOrder" segment must match the server route exactly, so keep it unchanged even if
     * the method is renamed.
     */
    @POST("order/cancleOrder")
    Flowable<BaseResponse<OrderAirCancelData>> cancelOrderAir(@Body OrderAirCancelParam param);

    @POST("order/adminConfirmPay")
    Flowable<BaseResponse<OrderAirConfirmData>> confirmOrderAirPay(@Body OrderAirConfirmParam param);

    /**
     * Each subscription sends a fresh request, so polling means subscribing repeatedly.
     */
    @POST("order/getOrderStatus")
    Flowable<BaseResponse<OrderStatusData>> getOrderStatus(@Body OrderStatusParam param);

    /**核销商品*/
    @POST("integral/verify")
    Flowable<BaseResponse<WriteOffData>> verifyWriteOff(@Body WriteOffParam param);
    /**-------------------兑换--------------------------*/
    /**核销记录*/
    @POST("integral/getVerifyHistoryList")
    Flowable<BaseResponse<ExchangeHistoryData>> getVerifyHistoryList(@Body ExchangeHistoryParam param);

}
