package com.baidu.navisdk.ui.navivoice.model;

/** The server's answer to publishing a voice (isPublish) or cancelling its publication. */
public class PublishResultEvent {
    public final boolean isPublish;
    public final boolean success;
    /** The server's answer as sent. */
    public final String response;
    public final String voiceId;

    public PublishResultEvent(boolean isPublish, boolean success, String response, String voiceId) {
        this.isPublish = isPublish;
        this.success = success;
        this.response = response;
        this.voiceId = voiceId;
    }
}
