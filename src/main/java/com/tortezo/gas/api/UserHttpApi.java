/*
 * Declares the account POST endpoints as a Retrofit interface: password login, registration,
 * password update, code-based app login and verification-message requests. The two login methods
 * share LoginResultData, so either path yields the same result bean for whatever handles a
 * logged-in session.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.LoginResultData;
import com.tortezo.gas.bean.data.RegisterResultData;
import com.tortezo.gas.bean.data.UpdatePWData;
import com.tortezo.gas.bean.data.VerifyCodeData;
import com.tortezo.gas.bean.param.PwdLoginParam;
import com.tortezo.gas.bean.param.RegisterParam;
import com.tortezo.gas.bean.param.UpdatePWParam;
import com.tortezo.gas.bean.param.VerifyCodeLoginParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 说明：服务器接口
 */

public interface UserHttpApi {

    @POST("login/loginByPW")
    Flowable<BaseResponse<LoginResultData>> loginByPassword(@Body PwdLoginParam param);

    @POST("login/register")
    Flowable<BaseResponse<RegisterResultData>> register(@Body RegisterParam param);

    @POST("login/updatePW")
    Flowable<BaseResponse<UpdatePWData>> updatePassword(@Body UpdatePWParam param);

    /**
     * Takes a verification-code parameter and returns the same result type as loginByPassword.
     */
    @POST("login/appLogin")
    Flowable<BaseResponse<LoginResultData>> appLogin(@Body VerifyCodeLoginParam param);

    /**
     * Each subscription sends one request to the server.
     */
    @POST("login/getVerifyMessage")
    Flowable<BaseResponse<VerifyCodeData>> getVerifyMessage(@Body VerifyCodeParam param);
}
