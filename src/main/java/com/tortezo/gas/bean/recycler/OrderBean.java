package com.tortezo.gas.bean.recycler;

/**
 * One order row. The status is text and the quantity is a count.
 */
public class OrderBean {
    // 订单id
    public String orderId;
    // 订单编号
    public String orderNo;
    // 下单时间
    public String createTime;
    // 订单状态
    public String status;
    public int quantity;
}
