/*
 * Empty model that IntegralHistoryPresenter.createModel returns for the base presenter.
 */
package com.tortezo.gas.ui.commodity.history;

public class IntegralHistoryModel implements IntegralHistoryContract.Model  {

}
