package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class PayStyleParam {
    public int sectionId;
    public String orderId;

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
