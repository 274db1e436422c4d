/*
 * Empty model created by ShowCommPresenter; adds nothing to IBaseModel.
 */
package com.tortezo.gas.ui.commodity.show;

public class ShowCommModel implements ShowCommContract.Model{

}
