/*
 * Stores, reads and removes one token string in the app-wide preferences helper under the key
 * "token".
 */
package com.tortezo.baselib.base.util;

import android.text.TextUtils;

import com.tortezo.baselib.base.app.BaseApplication;

/**
 * Description：token存储
 */
public class TokenUtil {

    /**
     * Both static fields point to the same object.
     */
    public static TokenUtil instance = new TokenUtil();
    public static TokenUtil INSTANCE = instance;

    //保存token
    public void saveToken(String token) {
        // A null or empty token is ignored and any stored value stays; clearToken is the way to
        // remove it.
        if (TextUtils.isEmpty(token)){
            return;
        }
        BaseApplication.spUtils.put("token",token);
    }

    //获取保存的token
    public String getToken() {
        // Returns an empty string when no token was saved.
        return BaseApplication.spUtils.getString("token", "");
    }

    //清除保存的token
    public void clearToken(){
        BaseApplication.spUtils.remove("token");
    }

}
