/*
 * Model for the coupon page; it implements the contract's Model interface and adds no members.
 */
package com.tortezo.gas.ui.commodity.coupon;

public class ShowCouponModel implements ShowCouponContract.Model {
}
