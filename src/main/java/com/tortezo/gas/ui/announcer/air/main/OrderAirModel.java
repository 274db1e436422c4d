/*
 * Model for the order screen; it declares no state or behaviour.
 */
package com.tortezo.gas.ui.announcer.air.main;

public class OrderAirModel implements OrderAirContract.Model {
}
