/*
 * Presenter for the write-off screen whose only work is its nested VerifySubscriber. That
 * subscriber turns the verify response into a showVerifyInfo or showWriteFail call on the view.
 */
package com.tortezo.gas.ui.announcer.write;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.WriteOffData;

/**
 * <p>Description : 核销Presenter</p>
 */
public class WriteOffPresenter extends BasePresenter implements WriteOffContract.Presenter {

    /**
     * Makes no requests itself; WriteOffActivity builds the verify call and hands this presenter
     * to VerifySubscriber.
     */
    @Override
    public IBaseModel createModel() {
        return new WriteOffModel();
    }

    /**
     * Keeps the presenter so the callbacks reach its view; the flag controls the loading dialog in
     * HttpSubscribe.
     */
    public static class VerifySubscriber extends HttpSubscribe {
        public final WriteOffPresenter presenter;

        public VerifySubscriber(WriteOffPresenter presenter, IBaseView baseView, boolean isNeedLoadingDialog) {
            super(baseView, isNeedLoadingDialog);
            this.presenter = presenter;
        }

        @Override
        public void onFailure(String msg) {
            ((WriteOffContract.View) presenter.view).showWriteFail(msg);
        }

        @Override
        public void onSuccess(Object o) {
            // A successful response with null data is still shown as a failure with a fixed
            // message, so showVerifyInfo never receives null.
            Object data = ((BaseResponse) o).data;
            if (data != null) {
                ((WriteOffContract.View) presenter.view).showVerifyInfo((WriteOffData) data);
            } else {
                ((WriteOffContract.View) presenter.view).showWriteFail("无法获取核销信息");
            }
        }
    }
}
