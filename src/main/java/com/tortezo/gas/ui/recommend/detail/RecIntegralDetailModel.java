/*
 * Empty model returned by RecIntegralDetailPresenter.createModel; it holds no state.
 */
package com.tortezo.gas.ui.recommend.detail;

public class RecIntegralDetailModel implements RecIntegralDetailContract.Model {

    public RecIntegralDetailModel() {
    }

}
