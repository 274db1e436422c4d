/*
 * Declares the evaluation screen's MVP contract, whose view must also show the thanks dialog.
 */
package com.tortezo.gas.ui.main.order.evaluation;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface EvaluationContract {

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {
        void showThanksDialog();
    }

    interface Presenter {
    }
}
