package com.baidu.navisdk.ui.navivoice.model;

/** Information that the voice pages wait for has come (success) or could not be had. */
public class VoiceRefreshEvent {
    public final boolean success;

    public VoiceRefreshEvent(boolean success) {
        this.success = success;
    }
}
