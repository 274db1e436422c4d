package com.tortezo.gas.ui.recommend.detail;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Requests are issued from the fragment, so this presenter only supplies the model.
 */
public class RecIntegralDetailPresenter extends BasePresenter implements RecIntegralDetailContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new RecIntegralDetailModel();
    }

}
