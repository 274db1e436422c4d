/*
 * Supplies LoginModel as this presenter's model and starts WeChat login itself. Code and password
 * logins are started by the fragment's click handlers, which use this presenter's model and view
 * directly.
 */
package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.gas.bean.param.WxLoginParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter{
    @Override
    public IBaseModel createModel() {
        // Subscribers and click handlers cast model to LoginModel, so this must keep returning
        // one.
        return new LoginModel();
    }

    /** Logs in with a WeChat openId; the answer reaches the view through WxLoginSubscriber. */
    public void wxAuthLoginRequest(WxLoginParam param) {
        ((LoginModel) model).wxAuthLogin(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LoginContract.View) view).bindToLife())
                .subscribe(new WxLoginSubscriber(this, view, true, param));
    }


}
