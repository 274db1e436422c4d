/*
 * Payment request for an order: the order id, the total, a level amount, the pay type and the
 * applied coupon's id, amount and type, each set through its setter before the call.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class PayOrderParam {
    public String orderId;
    public double totalAmount;
    /**
     * Unlike totalAmount and couponAmount, this amount is a String, so it goes into the JSON
     * quoted rather than as a number.
     */
    public String levelAmount;
    public int payType;
    public String couponId;
    public double couponAmount;
    public String couponType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setLevelAmount(String levelAmount) {
        this.levelAmount = levelAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
