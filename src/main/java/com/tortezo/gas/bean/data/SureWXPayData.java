package com.tortezo.gas.bean.data;

/**
 * Answer of pay/sureWxPay; the app reads no field of it.
 */
public class SureWXPayData {
}
