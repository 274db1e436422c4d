/*
 * Empty model for the home screen, returned by HomePresenter.createModel.
 */
package com.tortezo.gas.ui.main.home;

public class HomeModel implements HomeContract.Model {
}
