/*
 * Combines wake-up requests from several sources into one on/off switch for the voice wake-up
 * engine. Each source writes its key into wakeupStates through setWakeupEnable: a false turns the
 * engine off at once, while a true turns it on only after a scan finds every recorded key true.
 * toggleWakeupEngine applies the result to AsrController and tells the registered listener, if
 * there is one.
 */
package com.baidu.navisdk.commute.asr;

import android.util.SparseArray;

import com.baidu.navisdk.asr.AsrController;
import com.baidu.navisdk.framework.interfaces.InterfaceCenter;
import com.baidu.navisdk.framework.interfaces.commute.CommuteWakeupListener;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * 轻导航唤醒管理。
 * 只有所有来源都允许唤醒时，才会开启唤醒。
 */
public class AsrWakeupManager {


    public static AsrWakeupManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterward.
     */
    public static AsrWakeupManager getInstance() {
        if (instance == null) {
            instance = new AsrWakeupManager();
        }
        return instance;
    }


    public SparseArray<Boolean> wakeupStates = new SparseArray<>();

    public void setWakeupEnable(int key, boolean enable) {
        LogUtil.e("XDVoiceBNAsrCommuteWakeUpManager", "setWakeupEnable key: " + key + " enable:" + enable);
        wakeupStates.put(key, enable);
        if (!enable) {
            toggleWakeupEngine(false);
        } else {
            // Only keys already set are scanned, so a source that never called does not block.
            // Example: with {2:false, 5:true}, setWakeupEnable(5, true) returns early and leaves
            // the engine as it was; setWakeupEnable(2, true) then finds both true and turns it on.
            for (int i = 0; i < wakeupStates.size(); i++) {
                int itemKey = wakeupStates.keyAt(i);
                Boolean result = wakeupStates.get(itemKey);
                LogUtil.e("XDVoiceBNAsrCommuteWakeUpManager", "key:" + itemKey + " result:" + result);
                if (result == null) {
                    LogUtil.e("XDVoiceBNAsrCommuteWakeUpManager", "setwake error, return");
                    return;
                }
                if (!result) {
                    LogUtil.e("XDVoiceBNAsrCommuteWakeUpManager", "has disable result, return");
                    return;
                }
            }
            toggleWakeupEngine(true);
        }
    }

    private void toggleWakeupEngine(boolean onOff) {
        LogUtil.e("XDVoiceBNAsrCommuteWakeUpManager", "setWakeupEnable > " + onOff);
        AsrController.getInstance().setWakeupEnabled(onOff);

        CommuteWakeupListener provider = InterfaceCenter.getInstance().getCommuteWakeupListener();
        if (provider != null) {
            provider.onWakeupEnableChanged(onOff);
        }
    }
}
