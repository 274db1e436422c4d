/*
 * Declares a single WeChat authorization login endpoint as a Retrofit interface.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.LoginResultData;
import com.tortezo.gas.bean.param.WxLoginParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 说明：微信接口
 */

public interface WeixinHttpApi {

    /**
     * Returns LoginResultData, matching the login methods in UserHttpApi.
     */
    @POST("login/wxAuthLogin")
    Flowable<BaseResponse<LoginResultData>> wxAuthLogin(@Body WxLoginParam param);


}
