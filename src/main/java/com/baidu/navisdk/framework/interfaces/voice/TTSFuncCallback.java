package com.baidu.navisdk.framework.interfaces.voice;

import com.baidu.navisdk.module.voice.VoiceSwitchData;

/** What the TTS engine offers for voice packages; the host hands an implementation to VoiceManager. */
public interface TTSFuncCallback {
    boolean onVoiceDataSwitch(VoiceSwitchData data);

    boolean onVoiceDataSwitchSync(VoiceSwitchData data);

    boolean isCanSwitchVoice();

    boolean onLoadCustom(VoiceSwitchData data);

    boolean onFreeCustom(VoiceSwitchData data);

    int getSpeechSampleRate(String path);

    int getDomainSampleRate(String path);

    String getNormalVoicePath();

    boolean isGlobalVoiceExist();

    boolean isLoadedEnglish();
}
