/*
 * Carries WeChat login input: a jsCode, an openId and a flag for authorized login. The constructor
 * sets all three, and because the fields are public the getters and setters are only one route to
 * the same values.
 */
package com.tortezo.gas.bean.param;

public class WxLoginParam {
    public String jsCode;
    public String openId;
    // 微信授权登录标识
    public boolean wxAuthLoginFlg;

    public WxLoginParam(String jsCode, String openId, boolean wxAuthLoginFlg) {
        this.jsCode = jsCode;
        this.openId = openId;
        this.wxAuthLoginFlg = wxAuthLoginFlg;
    }

    public String getJsCode() {
        return jsCode;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isWxAuthLoginFlg() {
        return wxAuthLoginFlg;
    }

    public void setJsCode(String jsCode) {
        this.jsCode = jsCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setWxAuthLoginFlg(boolean wxAuthLoginFlg) {
        this.wxAuthLoginFlg = wxAuthLoginFlg;
    }
}
