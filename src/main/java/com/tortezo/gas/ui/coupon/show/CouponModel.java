/*
 * Empty model, returned by CouponPresenter.createModel.
 */
package com.tortezo.gas.ui.coupon.show;

public class CouponModel implements CouponContract.Model {
}
