package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class WriteOffParam {
    public String exchangeId;

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }
}
