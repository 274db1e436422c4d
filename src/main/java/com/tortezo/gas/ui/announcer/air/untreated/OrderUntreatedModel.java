/*
 * Model for untreated orders; it holds no state or methods.
 */
package com.tortezo.gas.ui.announcer.air.untreated;

public class OrderUntreatedModel implements OrderUntreatedContract.Model {
}
