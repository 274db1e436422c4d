/*
 * Payment request for an order: the order id, the fee to pay, the coupon's amount, id and type,
 * and a body text, all written by Gson as the JSON body.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class PayWXOrderParam {
    public String orderId;
    /**
     * Both fees are doubles and go out as JSON numbers, and an unset one is sent as 0.0.
     */
    public double payableFee;
    public double couponAmount;
    public String couponId;
    public String couponType;
    public String body;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayableFee(double payableFee) {
        this.payableFee = payableFee;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
