package com.tortezo.gas.ui.main.order.evaluation;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Adds no logic of its own; the request is built in EvaluationActivity.
 */
public class EvaluationPresenter extends BasePresenter
        implements EvaluationContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new EvaluationModel();
    }
}
