/*
 * Carries four values: an image string, a times count, a version number and an order id. Each is a
 * public field with a pass-through getter and setter, and the two ints read 0 until set.
 */
package com.tortezo.gas.bean.data;

public class CreateOrderData {

    public String imgStr;
    public int times;
    public int version;
    public String orderId;

    public String getImgStr() {
        return imgStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTimes() {
        return times;
    }

    public int getVersion() {
        return version;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
