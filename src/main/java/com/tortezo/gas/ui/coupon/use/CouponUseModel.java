/*
 * Empty model, needed only so the presenter's createModel has a type.
 */
package com.tortezo.gas.ui.coupon.use;

public class CouponUseModel implements CouponUseContract.Model {

}
