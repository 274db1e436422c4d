/*
 * Empty model for the points-detail screen; it holds no state or logic.
 */
package com.tortezo.gas.ui.commodity.detail;

public class IntegralDetailModel implements IntegralDetailContract.Model {

}
