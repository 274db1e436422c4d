package com.baidu.navisdk.framework.message.bean;

/** Posted when the voice package has been switched. */
public class VoiceSwitchEvent {
    public final int type;

    public VoiceSwitchEvent(int type) {
        this.type = type;
    }
}
