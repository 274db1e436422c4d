/*
 * Gson fills this page of orders from the answer's JSON, matching each field to the key of the
 * same name.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

/**
 * Answer of order/findOrderList: one page of the member's orders, newest first.
 */
public class OrderHistoryData {
    /**
     * This is null when the answer has no list key, so a caller has to check it before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String id;
        public String gasStationName;
        public double lastAmount;
        public long createTime;
        public int status;

        public String getId() {
            return id;
        }

        public String getGasStationName() {
            return gasStationName;
        }

        public double getLastAmount() {
            return lastAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
