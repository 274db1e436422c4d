/*
 * Model for the obtain screen; it adds nothing to the base model.
 */
package com.tortezo.gas.ui.commodity.obtain;

public class ObtainModel implements ObtainContract.Model {

}
