/*
 * Holds one shared instance that reads and writes common settings through
 * BNSettingManager.preferences(), so its keys live in the same navi_settings file as
 * BNSettingManager's keys.
 */
package com.baidu.navisdk.comapi.setting;

/** Common settings, in the same preferences as BNSettingManager. */
public class BNCommSettingManager {
    private static final BNCommSettingManager INSTANCE = new BNCommSettingManager();

    public static BNCommSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns 1 while the key has never been written.
     */
    public int getPrefSearchMode() {
        return BNSettingManager.preferences().getInt("pref_search_mode", 1);
    }

    public void setVoiceBtnNeedNewTag(boolean needNewTag) {
        BNSettingManager.preferences().edit().putBoolean("voice_btn_need_new_tag", needNewTag).apply();
    }

    public void setMoreBtnNeedNewTag(boolean needNewTag) {
        BNSettingManager.preferences().edit().putBoolean("more_btn_need_new_tag", needNewTag).apply();
    }
}
