package com.tortezo.gas.ui.commodity.history;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class IntegralHistoryPresenter extends BasePresenter
        implements IntegralHistoryContract.Presenter {

    /**
     * Supplies the empty model through the base presenter's hook.
     */
    @Override
    public IBaseModel createModel() {
        return new IntegralHistoryModel();
    }
}
