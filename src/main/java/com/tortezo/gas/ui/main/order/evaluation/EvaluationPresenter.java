/*
 * Creates an EvaluationModel and supplies the subscriber that EvaluationActivity.evaluationCommit
 * attaches to the appraise request. Only success is overridden, and it calls showThanksDialog on
 * the presenter's view.
 */
package com.tortezo.gas.ui.main.order.evaluation;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public class EvaluationPresenter extends BasePresenter
        implements EvaluationContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new EvaluationModel();
    }

    public static class SubmitEvaluationSubscriber extends HttpSubscribe<BaseResponse> {
        public final EvaluationPresenter presenter;

        /**
         * view and showTip go to HttpSubscribe; the presenter is kept so onSuccess can reach its
         * view.
         */
        public SubmitEvaluationSubscriber(EvaluationPresenter presenter, IBaseView view, boolean showTip) {
            super(view, showTip);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse t) {
            ((EvaluationContract.View) presenter.view).showThanksDialog();
        }
    }
}
