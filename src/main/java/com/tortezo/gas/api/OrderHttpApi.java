package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.data.OrderDetail;
import com.tortezo.gas.bean.data.OrderEvaluationData;
import com.tortezo.gas.bean.data.OrderHistoryData;
import com.tortezo.gas.bean.data.PayOrderData;
import com.tortezo.gas.bean.data.PayStyleData;
import com.tortezo.gas.bean.data.PayWXOrderData;
import com.tortezo.gas.bean.data.SureWXPayData;
import com.tortezo.gas.bean.param.CouponCanUseParam;
import com.tortezo.gas.bean.param.OrderDetailParam;
import com.tortezo.gas.bean.param.OrderEvaluationParam;
import com.tortezo.gas.bean.param.OrderHistoryParam;
import com.tortezo.gas.bean.param.PayOrderParam;
import com.tortezo.gas.bean.param.PayStyleParam;
import com.tortezo.gas.bean.param.PayWXOrderParam;
import com.tortezo.gas.bean.param.ScannOrderDetailParam;
import com.tortezo.gas.bean.param.SureWXPayParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：服务器接口
 */

public interface OrderHttpApi {

    /**
     * 获取可用优惠券
     * */
    @POST("coupon/getCoupon")
    Flowable<BaseResponse<CouponData>> getUsableCoupon(@Body CouponCanUseParam param);

    /**
     * 获取交易订单详情
     * */
    @POST("order/findOrderDetail")
    Flowable<BaseResponse<OrderDetail>> findOrderDetail(@Body OrderDetailParam param);

    /**
     * 评价订单
     * */
    @POST("order/appraiseOrder")
    Flowable<BaseResponse<OrderEvaluationData>> appraiseOrder(@Body OrderEvaluationParam param);

    /**
     * 历史订单列表
     * */
    @POST("order/findOrderList")
    Flowable<BaseResponse<OrderHistoryData>> findOrderList(@Body OrderHistoryParam param);

    /**
     * 请求支付订单
     * */
    @POST("pay/payOrder")
    Flowable<BaseResponse<PayOrderData>> payOrder(@Body PayOrderParam param);

    /**
     * 请求支付方式
     * */
    @POST("pay/getPayStyle")
    Flowable<BaseResponse<PayStyleData>> getPayStyle(@Body PayStyleParam param);

    /**
     * 请求APP微信支付订单信息
     * */
    @POST("pay/createAppWXOrder")
    Flowable<BaseResponse<PayWXOrderData>> createAppWxOrder(@Body PayWXOrderParam param);

    /**扫码获取订单信息*/
    @POST("order/scannOrder")
    Flowable<BaseResponse<OrderDetail>> scanOrder(@Body ScannOrderDetailParam param);
    /**确认微信支付结果*/
    @POST("pay/sureWxPay")
    Flowable<BaseResponse<SureWXPayData>> confirmWxPay(@Body SureWXPayParam param);

}
