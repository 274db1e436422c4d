package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class VerifyCodeParam {
    public String phoneNum;
    public String isLogin;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }
}
