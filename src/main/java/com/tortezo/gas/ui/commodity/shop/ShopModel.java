/*
 * Model for the shop screen; it adds nothing to the base model.
 */
package com.tortezo.gas.ui.commodity.shop;

public class ShopModel implements ShopContract.Model {

}
