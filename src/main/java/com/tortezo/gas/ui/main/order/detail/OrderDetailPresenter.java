/*
 * Presenter that only supplies a new OrderDetailModel. The activity sends its requests itself and
 * reaches the view through presenter.view.
 */
package com.tortezo.gas.ui.main.order.detail;

import com.tortezo.baselib.base.mvp.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailContract.View> implements OrderDetailContract.Presenter {

    @Override
    public OrderDetailModel createModel() {
        return new OrderDetailModel();
    }

}
