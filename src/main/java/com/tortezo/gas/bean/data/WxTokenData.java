package com.tortezo.gas.bean.data;

/**
 * Answer of WeChat's code exchange: the user's openid, or a non-zero errcode.
 */
public class WxTokenData {
    public int errcode;
    public String openid;
}
