/*
 * Handles the answer to a WeChat login. It keeps the request parameter so that, on one specific
 * failure message, it can hand the jsCode back to the view for phone binding; any other failure
 * only shows a toast. Success uses the same member-type branching as the other login subscribers,
 * except that types 0 to 2 go to onWxCarNumLoginSuccess.
 */
package com.tortezo.gas.ui.user.login;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.LoginResultData;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.WxLoginParam;

public class WxLoginSubscriber extends HttpSubscribe {
    public final LoginPresenter presenter;
    public final WxLoginParam param;

    public WxLoginSubscriber(LoginPresenter presenter, IBaseView view, boolean showLoading, WxLoginParam param) {
        super(view, showLoading);
        this.presenter = presenter;
        this.param = param;
    }

    @Override
    public void onFailure(String message) {
        // first WeChat authorization requires binding a phone number
        if (message.equals("\u5fae\u4fe1\u53f7\u9996\u6b21\u6388\u6743\u767b\u5f55\uff0c\u9700\u8981\u7ed1\u5b9a\u624b\u673a\u53f7")) {
            ToastUtils.showShort("\u5fae\u4fe1\u53f7\u9996\u6b21\u6388\u6743\u767b\u5f55\uff0c\u9700\u8981\u7ed1\u5b9a\u624b\u673a\u53f7");
            ((LoginContract.View) presenter.view).onWxBindRequired(param.getJsCode());
        } else {
            ToastUtils.showShort("\u5fae\u4fe1\u6388\u6743\u767b\u5f55\u5931\u8d25,\u8bf7\u4f7f\u7528\u9a8c\u8bc1\u7801\u6216\u5bc6\u7801\u767b\u5f55");
        }
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse response = (BaseResponse) o;
        LoginResultData result = (LoginResultData) response.data;
        LoginContract.View view = (LoginContract.View) presenter.view;
        // member types 0, 1 and 2 are handled by car number
        if (result.getMemeberType() != 0 && result.getMemeberType() != 1 && result.getMemeberType() != 2) {
            // Types outside 0 to 3 and 5 reach no callback.
            if (result.getMemeberType() == 3) {
                view.onLoginSuccessWithSection(result.getToken(), result.getMemeberType(), result.getName(),
                        result.getSectionId(), (UserInfoData) response.data);
            } else if (result.getMemeberType() == 5) {
                view.onLoginSuccess(result.getToken(), result.getMemeberType(), (UserInfoData) response.data);
            }
        } else {
            view.onWxCarNumLoginSuccess(result.getCarNum(), (UserInfoData) response.data, result.getToken());
        }
    }
}
