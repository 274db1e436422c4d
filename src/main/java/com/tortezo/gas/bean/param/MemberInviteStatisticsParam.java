package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class MemberInviteStatisticsParam {
    public int hasFirstTrade;
    public int pageNum;
    public int pageSize;

    public void setHasFirstTrade(int hasFirstTrade) {
        this.hasFirstTrade = hasFirstTrade;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
