package com.baidu.navisdk.ui.navivoice.model;

/** The voice manager's name for a VoiceDownloadEvent. */
public class VoiceTaskEvent extends VoiceDownloadEvent {

    public VoiceTaskEvent(String taskId, int eventType, int param) {
        super(taskId, eventType, param);
    }
}
