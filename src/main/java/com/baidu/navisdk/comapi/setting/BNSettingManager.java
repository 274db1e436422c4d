/*
 * Static getters and setters over one private preferences file, navi_settings, which is fetched
 * again on each call from the context that ContextProvider holds. BNCommSettingManager reaches the
 * same file through the package-private preferences(). Every setter uses apply, so the value is in
 * memory at once and written to disk later, and a get that follows in the same process already
 * sees it.
 */
package com.baidu.navisdk.comapi.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.navisdk.framework.ContextProvider;

/** The navigation settings, kept in the app's preferences. */
public class BNSettingManager {

    /**
     * ContextProvider.setContext must have been called with a non-null context before this runs;
     * until then getContext returns null and the call throws NullPointerException.
     */
    static SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences("navi_settings", Context.MODE_PRIVATE);
    }

    public static int getVoicePersonality() {
        return preferences().getInt("voice_personality", 0);
    }

    public static void setVoicePersonality(int personality) {
        preferences().edit().putInt("voice_personality", personality).apply();
    }

    /**
     * Returns null while no id has been stored, as the other string getters in this class do for
     * their keys.
     */
    public static String getVoiceTaskId() {
        return preferences().getString("voice_task_id", null);
    }

    public static void setVoiceTaskId(String taskId) {
        preferences().edit().putString("voice_task_id", taskId).apply();
    }

    public static void setIsVoiceAutoUpdate(boolean autoUpdate) {
        preferences().edit().putBoolean("voice_auto_update", autoUpdate).apply();
    }

    public static String getNewGlobalVoiceTaskId() {
        return preferences().getString("new_global_voice_task_id", null);
    }

    public static String getCurPuTongHuaPersonaliseTaskAddress() {
        return preferences().getString("putonghua_personalise_task_address", null);
    }

    public static String getCloudDefaultTTSTaskId() {
        return preferences().getString("cloud_default_tts_task_id", null);
    }

    public static void setCloudDefaultTTSTaskId(String taskId) {
        preferences().edit().putString("cloud_default_tts_task_id", taskId).apply();
    }

    /**
     * Stays false until setCloudDefaultTTSSwitched writes the key.
     */
    public static boolean isCloudDefaultTTSSwitched() {
        return preferences().getBoolean("cloud_default_tts_switched", false);
    }

    public static void setCloudDefaultTTSSwitched(boolean switched) {
        preferences().edit().putBoolean("cloud_default_tts_switched", switched).apply();
    }

    public static void setCloudDefaultTTSSwitchNotificationShow(boolean shown) {
        preferences().edit().putBoolean("cloud_default_tts_notification_shown", shown).apply();
    }

    public static boolean getHasVoiceRecommendClicked() {
        return preferences().getBoolean("voice_recommend_clicked", false);
    }

    /**
     * Reads 0 while the key is absent; no setter in this class writes it.
     */
    public static int getVoiceRecommendNotificationShowCnt() {
        return preferences().getInt("voice_recommend_notification_show_count", 0);
    }

    public static void setAutoSwitchJinShaTTS(boolean autoSwitch) {
        preferences().edit().putBoolean("auto_switch_jinsha_tts", autoSwitch).apply();
    }

    /**
     * Kept as an int rather than a boolean, and 0 while the key is absent.
     */
    public static int getIsShowMapSwitch() {
        return preferences().getInt("show_map_switch", 0);
    }
}
