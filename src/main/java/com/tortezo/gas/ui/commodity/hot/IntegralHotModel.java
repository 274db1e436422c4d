/*
 * Empty model for the contract, returned by the presenter's createModel.
 */
package com.tortezo.gas.ui.commodity.hot;

public class IntegralHotModel implements IntegralHotContract.Model{

}
