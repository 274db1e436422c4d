/*
 * Empty model that satisfies OrderDealContract.Model and holds no state.
 */
package com.tortezo.gas.ui.announcer.air.deal;

public class OrderDealModel implements OrderDealContract.Model {
}
