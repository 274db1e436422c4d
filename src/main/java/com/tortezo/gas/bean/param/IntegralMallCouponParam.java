/*
 * Query for one page of the points mall's coupons: page number and size, the section id, a points
 * figure, a sort key and an int flag, each set through its setter before Gson writes the object.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class IntegralMallCouponParam {
    public int pageNum;
    public int pageSize;
    public int sectionId;
    public int integral;
    /**
     * This is the only reference field here, so it stays null if never set, while every int field
     * defaults to 0.
     */
    public String sortType;
    public int enoughExchange;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setEnoughExchange(int enoughExchange) {
        this.enoughExchange = enoughExchange;
    }
}
