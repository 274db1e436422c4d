/*
 * Empty model created by CustomerServicePresenter; it holds no state or data.
 */
package com.tortezo.gas.ui.main.service;

public class CustomerServiceModel implements CustomerServiceContract.Model{

    public CustomerServiceModel() {
    }
}
