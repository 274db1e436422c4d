/*
 * Empty model that ExchangePresenter.createModel returns for the base presenter.
 */
package com.tortezo.gas.ui.commodity.exchange;

public class ExchangeModel implements ExchangeContract.Model {

}
