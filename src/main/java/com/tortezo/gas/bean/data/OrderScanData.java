package com.tortezo.gas.bean.data;

/**
 * Content of an order's QR code: {"orderId": ...}.
 */
public class OrderScanData {
    public String orderId;

    public String getOrderId() {
        return orderId;
    }
}
