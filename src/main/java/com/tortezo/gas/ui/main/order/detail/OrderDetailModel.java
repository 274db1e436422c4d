/*
 * Empty model; the contract's Model interface adds no methods.
 */
package com.tortezo.gas.ui.main.order.detail;

public class OrderDetailModel implements OrderDetailContract.Model {
}
