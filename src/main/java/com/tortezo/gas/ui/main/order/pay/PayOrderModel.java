/*
 * Empty model returned by PayOrderPresenter.createModel; it holds no state.
 */
package com.tortezo.gas.ui.main.order.pay;

public class PayOrderModel implements PayOrderContract.Model{

    public PayOrderModel() {
    }
}
