package com.baidu.navisdk.framework.interfaces.voice;

/** Told when a voice switch starts and how it ended. */
public interface VoiceStatusListener {
    void onSwitchStart(String taskId);

    void onVoiceStatusChanged(String taskId, boolean success);
}
