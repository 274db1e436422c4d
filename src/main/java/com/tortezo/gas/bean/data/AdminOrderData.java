package com.tortezo.gas.bean.data;

/**
 * Answer of order/getAdminOrder: its data is a list of OrderBean, the orders of the admin's
 * station.
 */
public class AdminOrderData {

    public static class OrderBean {
        public String id;
        /** 0 unpaid, 1 done, 2 paid and awaiting the admin's confirmation. */
        public int status;
        public String carNum;
        public double lastAmount;
        public long createTime;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getCarNum() {
            return carNum;
        }

        public double getLastAmount() {
            return lastAmount;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
