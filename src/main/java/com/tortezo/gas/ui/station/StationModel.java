/*
 * Empty model that StationPresenter.createModel returns to satisfy the contract.
 */
package com.tortezo.gas.ui.station;

public class StationModel implements StationContract.Model {
}
