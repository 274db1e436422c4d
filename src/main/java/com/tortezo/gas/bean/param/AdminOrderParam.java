package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class AdminOrderParam {
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
