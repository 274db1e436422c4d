package com.tortezo.gas.bean.data;

/**
 * Declares no fields or methods, so instances carry no data at all.
 */
public class OrderScanData {
}
