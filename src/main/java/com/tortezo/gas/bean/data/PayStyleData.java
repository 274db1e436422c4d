/*
 * Holds a payment style as a String id and a String name, passed through unchanged.
 * OrderStatusData, by contrast, stores payStyleId as an int.
 */
package com.tortezo.gas.bean.data;

public class PayStyleData {
    // 支付方式

    public String payStyleId;
    public String payStyleName;

    public String getPayStyleId() {
        return payStyleId;
    }

    public String getPayStyleName() {
        return payStyleName;
    }

    public void setPayStyleId(String payStyleId) {
        this.payStyleId = payStyleId;
    }

    public void setPayStyleName(String payStyleName) {
        this.payStyleName = payStyleName;
    }
}
