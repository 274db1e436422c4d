/*
 * Empty model for the receipt screen; it adds nothing to IBaseModel.
 */
package com.tortezo.gas.ui.announcer.receipt;

public class OrderReceiptModel implements OrderReceiptContract.Model {
}
