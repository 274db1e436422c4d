/*
 * Reads the voice packages the engine has downloaded and tells whether any of them can be updated.
 */
package com.baidu.navisdk.ui.navivoice.control;

import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

import java.util.List;

public class VoiceUpdateChecker {

    public static List<VoiceItemDataBean> getLocalVoices() {
        // Each downloaded task the engine reports becomes one item bean.
        return VoiceItemDataBean.listFromBundles(JNIVoicePersonalityControl.sInstance.getDownloadedTasks());
    }

    /** Whether a newer version of one of the voices can be had. */
    public static boolean hasNewVoice(List<VoiceItemDataBean> voices) {
        // The loop stops at the first updatable voice, and an empty list gives false.
        for (VoiceItemDataBean voice : voices) {
            if (voice.canUpdate()) {
                return true;
            }
        }
        return false;
    }
}
