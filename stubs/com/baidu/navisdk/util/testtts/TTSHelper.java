// Stand-in for the navigation engine's TTS test helper: a test run reads a fixed sentence through
// the TTS player stand-in.
package com.baidu.navisdk.util.testtts;

import com.baidu.navisdk.comapi.tts.TTSPlayerControl;

public class TTSHelper {
    private static final TTSHelper INSTANCE = new TTSHelper();

    private boolean prepared;

    public static TTSHelper getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        prepared = true;
    }

    public void start() {
        if (prepared) {
            TTSPlayerControl.playXDTTSText("TTS测试", 1);
        }
    }
}
