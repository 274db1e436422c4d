package com.tortezo.gas.ui.commodity.exchange;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class ExchangePresenter extends BasePresenter
        implements ExchangeContract.Presenter {

    /**
     * Supplies the empty model through the base presenter's hook.
     */
    @Override
    public IBaseModel createModel() {
        return new ExchangeModel();
    }
}
