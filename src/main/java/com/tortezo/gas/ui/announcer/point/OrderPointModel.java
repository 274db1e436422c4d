/*
 * Empty model for the point screen, created by OrderPointPresenter.createModel.
 */
package com.tortezo.gas.ui.announcer.point;

public class OrderPointModel implements OrderPointContract.Model {
}
