/*
 * Empty model for the plate screen; ChangeCarNoPresenter creates it, but it holds no data.
 */
package com.tortezo.gas.ui.set.car;

public class ChangeCarNoModel implements ChangeCarNoContract.Model {

}
