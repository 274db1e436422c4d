/*
 * Login by phone number and verification code, with a flag and two further strings, jsCode and
 * openId, that ride along in the same JSON body.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class VerifyCodeLoginParam {
    public String phoneNum;
    public String verifyCode;
    /**
     * This is a primitive boolean, so it is always written and is false when never set.
     */
    public boolean wxAuthLoginFlg;
    public String jsCode;
    public String openId;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWxAuthLoginFlg(boolean wxAuthLoginFlg) {
        this.wxAuthLoginFlg = wxAuthLoginFlg;
    }

    public void setJsCode(String jsCode) {
        this.jsCode = jsCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
