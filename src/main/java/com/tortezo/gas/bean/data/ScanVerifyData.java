/*
 * Holds one String exchangeId with a getter and setter that pass it through.
 */
package com.tortezo.gas.bean.data;

public class ScanVerifyData {

    public String exchangeId;

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }
}
