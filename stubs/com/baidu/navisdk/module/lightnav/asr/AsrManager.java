// Stand-in for the speech engine's manager. A question is spoken through the TTS player stand-in
// and waits, with its task, for an answer until it is cancelled; no answer comes without the engine.
package com.baidu.navisdk.module.lightnav.asr;

import com.baidu.navisdk.asr.core.AsrTask;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;

public class AsrManager {
    private static final AsrManager INSTANCE = new AsrManager();

    private boolean enabled = true;
    private String scene;
    private AsrTask task;

    public static AsrManager getInstance() {
        return INSTANCE;
    }

    public void ask(String tips, String scene, AsrTask task) {
        if (!enabled) {
            return;
        }
        TTSPlayerControl.playXDTTSText(tips, 1);
        this.scene = scene;
        this.task = task;
    }

    public void cancelAsr() {
        scene = null;
        task = null;
    }

    public void setAsrEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The scene of the question waiting for an answer, or null. */
    public String getScene() {
        return scene;
    }
}
