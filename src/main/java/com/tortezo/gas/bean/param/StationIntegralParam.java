package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class StationIntegralParam {
    public String occurOuCode;

    public void setOccurOuCode(String occurOuCode) {
        this.occurOuCode = occurOuCode;
    }
}
