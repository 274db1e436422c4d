// Stand-in for the navigation engine's native voice-package control (JNI): the download state of
// each voice package as the engine stand-in was given it.
package com.baidu.navisdk.jni.nativeif;

import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;

import java.util.HashMap;
import java.util.Map;

public class JNIVoicePersonalityControl {
    public static final JNIVoicePersonalityControl sInstance = new JNIVoicePersonalityControl();

    /** Download state (VoiceDataStatus.status) by task id. */
    public final Map<String, Integer> taskStatus = new HashMap<>();
    public boolean autoUpdate;

    /** Fills status for a known task and returns true; an unknown task gives false. */
    public boolean isTaskDowned(String taskId, VoiceDataStatus status) {
        Integer known = taskStatus.get(taskId);
        if (known == null) {
            return false;
        }
        status.status = known;
        return true;
    }

    public void triggerUpdateVoiceData(boolean auto) {
        autoUpdate = auto;
    }
}
