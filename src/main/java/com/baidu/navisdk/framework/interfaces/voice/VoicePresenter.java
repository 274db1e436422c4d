package com.baidu.navisdk.framework.interfaces.voice;

/** The host's voice page. */
public interface VoicePresenter {
    void dismiss();
}
