package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class CouponParam {
    public int couUseType;
    public int page;
    public int rows;

    public void setCouUseType(int couUseType) {
        this.couUseType = couUseType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
