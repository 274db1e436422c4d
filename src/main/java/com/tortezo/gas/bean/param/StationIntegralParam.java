package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class StationIntegralParam {
    public int occurOuCode;

    public void setOccurOuCode(int occurOuCode) {
        this.occurOuCode = occurOuCode;
    }
}
