/*
 * Adds nothing to IBaseModel; order loading happens in OrderFragment.loadOrders.
 */
package com.tortezo.gas.ui.main.order.list;

public class OrderModel implements OrderContract.Model {

}
