package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class IntegralHistoryParam {
    public int sectionId;
    public int pageNum;
    public int pageSize;

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
