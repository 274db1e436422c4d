/*
 * Section, integral values and a commodity text, sent as one JSON body by RetrofitFactory's Gson.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class ExchangeParam {
    public int sectionId;
    public int integral;
    public int totalIntegral;
    /**
     * Sent as a JSON string as it is, and left out of the body while null.
     */
    public String commodityInfo;

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public void setCommodityInfo(String commodityInfo) {
        this.commodityInfo = commodityInfo;
    }
}
