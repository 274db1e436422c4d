package com.tortezo.gas.bean.data;

/**
 * Request body of integral/getVerifyHistoryList; Gson writes its fields as the JSON body.
 */
public class ExchangeHistoryParam {
    public String sectionId;
    public int pageNum;
    public int pageSize;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
