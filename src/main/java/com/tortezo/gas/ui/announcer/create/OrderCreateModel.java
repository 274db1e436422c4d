/*
 * Empty model; it holds no state and does no data access.
 */
package com.tortezo.gas.ui.announcer.create;

public class OrderCreateModel implements OrderCreateContract.Model {

    public OrderCreateModel() {
    }

}
