package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class IntegralDetailParam {
    public String occurOuCode;
    public int index;
    public int pageSize;

    public void setOccurOuCode(String occurOuCode) {
        this.occurOuCode = occurOuCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
