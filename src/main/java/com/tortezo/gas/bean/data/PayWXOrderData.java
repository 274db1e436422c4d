/*
 * Gson fills each field from the JSON key of the same name, so spellings such as nonceStr and
 * partnerid must match the answer's keys.
 */
package com.tortezo.gas.bean.data;

/**
 * Answer of pay/createAppWXOrder: the prepay order that the WeChat pay request is built from.
 */
public class PayWXOrderData {
    /**
     * A key missing from the answer leaves its field null.
     */
    public String appid;
    public String partnerid;
    public String prepayid;
    public String nonceStr;
    public String timestamp;
    public String sign;
    public String payRandomCode;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPayRandomCode() {
        return payRandomCode;
    }
}
