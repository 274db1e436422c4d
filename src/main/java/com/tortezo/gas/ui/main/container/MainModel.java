/*
 * Empty model for the main screen, returned by MainPresenter.createModel.
 */
package com.tortezo.gas.ui.main.container;

public class MainModel implements MainContract.Model {

}
