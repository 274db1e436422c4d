package com.baidu.navisdk.ui.voice.model;

import android.os.Bundle;

/** What the voice server tells of a voice package, as the engine keeps it. */
public class VoiceInfo {
    public String taskId;
    public String name;
    public String imageUrl;
    public String shareUrl;

    public VoiceInfo(Bundle info) {
        taskId = info.getString("TASKID");
        name = info.getString("NAME");
        imageUrl = info.getString("IMAGE_URL");
        shareUrl = info.getString("SHARE_URL");
    }

    @Override
    public String toString() {
        return "VoiceInfo{taskId=" + taskId + ", name=" + name + ", shareUrl=" + shareUrl + '}';
    }
}
