package com.baidu.navisdk.ui.navivoice.model;

/**
 * A voice package's download or switch event for the voice pages: eventType is the status (0 idle,
 * 1 progress, 2 paused, 3 error, 4 finished, 5 started, 6/7 switched or not, 8 waiting, 9 load
 * failed, 16 switching) and param its value (progress, cause or error).
 */
public class VoiceDownloadEvent {
    public final String taskId;
    public final int eventType;
    public final int param;

    public VoiceDownloadEvent(String taskId, int eventType, int param) {
        this.taskId = taskId;
        this.eventType = eventType;
        this.param = param;
    }
}
