/*
 * Wraps the login screen's network calls. Each method gets a Retrofit service from RetrofitFactory
 * and returns its Flowable without subscribing, so nothing is sent until a caller subscribes. The
 * two login overloads share a result type, and Java picks password or code login from the
 * parameter's static type. wxAuthLogin uses the WeChat service interface instead of the user one.
 */
package com.tortezo.gas.ui.user.login;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.api.UserHttpApi;
import com.tortezo.gas.api.WeixinHttpApi;
import com.tortezo.gas.bean.annotation.NotProguard;
import com.tortezo.gas.bean.data.LoginResultData;
import com.tortezo.gas.bean.data.VerifyCodeData;
import com.tortezo.gas.bean.param.PwdLoginParam;
import com.tortezo.gas.bean.param.VerifyCodeLoginParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;
import com.tortezo.gas.bean.param.WxLoginParam;

import io.reactivex.Flowable;

@NotProguard
public class LoginModel implements LoginContract.Model {

    public Flowable<BaseResponse<VerifyCodeData>> getVerifyMessage(VerifyCodeParam param){
        return RetrofitFactory.getHttpApi(UserHttpApi.class).getVerifyMessage(param);
    }

    public Flowable<BaseResponse<LoginResultData>> login(PwdLoginParam param){
        return RetrofitFactory.getHttpApi(UserHttpApi.class).loginByPassword(param);
    }

    public Flowable<BaseResponse<LoginResultData>> login(VerifyCodeLoginParam param){
        return RetrofitFactory.getHttpApi(UserHttpApi.class).appLogin(param);
    }

    public Flowable<BaseResponse<LoginResultData>> wxAuthLogin(WxLoginParam param){
        return RetrofitFactory.getHttpApi(WeixinHttpApi.class).wxAuthLogin(param);
    }
}
