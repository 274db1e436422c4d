package com.tortezo.gas.bean.recycler;

/**
 * One order row: station, amount and time as shown; quantity holds the order's status.
 */
public class OrderBean {
    // 订单id
    public String orderId;
    // 加气站
    public String stationName;
    // 金额
    public String amount;
    // 下单时间
    public String createTime;
    public int quantity;
}
