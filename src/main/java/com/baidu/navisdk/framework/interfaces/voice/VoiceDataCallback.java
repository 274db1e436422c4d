package com.baidu.navisdk.framework.interfaces.voice;

/**
 * Receives the download events of the voice packages (status and its value, by task id). The
 * host registers one that hands them on to VoiceManager.handleVoiceDownEvent.
 */
public interface VoiceDataCallback {
    void onVoiceDownEvent(String taskId, int status, int param);
}
