package com.tortezo.gas.utils;

import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.bean.data.UserInfoData;
import com.google.gson.Gson;

public class ConfigUtil extends TokenUtil {
    /**
     * Shared instance; every value is kept in BaseApplication.spUtils under a fixed key.
     */
    public static ConfigUtil instance = new ConfigUtil();
    /** The same instance under the name other callers use. */
    public static ConfigUtil INSTANCE = instance;

    public static ConfigUtil getInstance() {
        return instance;
    }

    /** A stored text setting, null when none is stored (HomeFragment then falls back to its defaults). */
    public String getText(String key) {
        return BaseApplication.spUtils.getString(key, null);
    }

    public void saveText(String key, String text) {
        BaseApplication.spUtils.put(key, text);
    }

    /** Forgets the logged-in user: token, user info and member type. */
    public void clear() {
        clearToken();
        BaseApplication.spUtils.remove("user_info");
        BaseApplication.spUtils.remove("member_type");
    }

    /**
     * Stored as JSON under "user_info" so that getUserInfo can rebuild it with Gson.
     */
    public void saveUserInfo(UserInfoData userInfoData) {
        Gson gson = new Gson();
        String ss = gson.toJson(userInfoData);
        BaseApplication.spUtils.put("user_info", ss);
    }

    public void saveMemberType(int type) {
        BaseApplication.spUtils.put("member_type", type);
    }

    /**
     * Gson fills the object from the stored "user_info" JSON, so its fields must match what
     * saveUserInfo wrote.
     */
    public UserInfoData getUserInfo() {
        String ss = BaseApplication.spUtils.getString("user_info");
        Gson gson = new Gson();
        return gson.fromJson(ss, UserInfoData.class);
    }

    public String getUserName() {
        return BaseApplication.spUtils.getString("user_name");
    }

    public void saveIntegralListClear(int i) {
        BaseApplication.spUtils.put("integral_list_clear", i);
    }
}
