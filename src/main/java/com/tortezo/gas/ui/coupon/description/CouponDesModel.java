/*
 * Empty model created by CouponDesPresenter; adds nothing to IBaseModel.
 */
package com.tortezo.gas.ui.coupon.description;

public class CouponDesModel implements CouponDesContract.Model{

}
