package com.baidu.navisdk.ui.navivoice.model;

/** The answer to a voice package's information request made for sharing it. */
public class VoiceInfoResultEvent extends VoiceRefreshEvent {

    public VoiceInfoResultEvent(boolean success) {
        super(success);
    }
}
