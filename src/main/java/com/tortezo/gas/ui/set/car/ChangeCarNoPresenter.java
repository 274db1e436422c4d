/*
 * Creates the plate screen's model and holds the two response subscribers used by
 * ChangeCarNoActivity_ViewBinding. Each subscriber shows the server message as a toast, then
 * passes the response code to the matching view callback, where 200 closes the screen.
 */
package com.tortezo.gas.ui.set.car;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public class ChangeCarNoPresenter extends BasePresenter implements ChangeCarNoContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new ChangeCarNoModel();
    }

    /**
     * Handles the bind response; the view and the loading flag go to HttpSubscribe, and the
     * presenter is kept so its proxyView can be reached.
     */
    public static class BindCarSubscriber extends HttpSubscribe {
        public final ChangeCarNoPresenter presenter;
        public BindCarSubscriber(ChangeCarNoPresenter changeCarNoPresenter, IBaseView proxyView, boolean showLoading) {
            super(proxyView, showLoading);
            this.presenter = changeCarNoPresenter;
        }

        @Override  // com.tortezo.baselib.base.http.HttpSubscribe
        public void onSuccess(Object result) {
            BaseResponse response = (BaseResponse) result;
            // Shown before the callback, so the message appears even though a 200 code then
            // finishes the activity.
            ToastUtils.showShort(response.msg);
            ((ChangeCarNoContract.View) this.presenter.proxyView).onBindCarResult(response.recode);
        }
    }

    /**
     * Same flow as BindCarSubscriber, but it reports through onChangeCarResult.
     */
    public static class ChangeCarSubscriber extends HttpSubscribe {
        public final ChangeCarNoPresenter presenter;
        public ChangeCarSubscriber(ChangeCarNoPresenter changeCarNoPresenter, IBaseView proxyView, boolean showLoading) {
            super(proxyView, showLoading);
            this.presenter = changeCarNoPresenter;
        }

        @Override  // com.tortezo.baselib.base.http.HttpSubscribe
        public void onSuccess(Object result) {
            BaseResponse response = (BaseResponse) result;
            ToastUtils.showShort(response.msg);
            ((ChangeCarNoContract.View) this.presenter.proxyView).onChangeCarResult(response.recode);
        }
    }
}
