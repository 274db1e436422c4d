/*
 * Empty model for the rotate screen; RotatePresenter does not create it.
 */
package com.tortezo.gas.ui.rotate;

public class RotateModel implements RotateContract.Model {
}
