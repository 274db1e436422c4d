package com.baidu.navisdk.ui.voice.model;

/** The download state of a voice package, as the engine reports it. */
public class VoiceDataStatus {
    public static final int VOICE_DATA_DOWN_DOWNING = 1;
    public static final int VOICE_DATA_DOWN_END = 2;

    public int status;
    public long unTotalSize;
    public long unDwonloadSize;
}
