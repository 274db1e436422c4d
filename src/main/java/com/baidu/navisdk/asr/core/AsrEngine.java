/*
 * Contract for an engine that speaks a TTS prompt for a scene, runs scene recognition with a
 * callback, and reports busy.
 */
package com.baidu.navisdk.asr.core;

import com.baidu.navisdk.asr.SceneListener;

public interface AsrEngine {
    void init();
    void release();

    void setSceneListener(SceneListener listener);

    void play(String ttsString, String sceneId, AsrTask task);
    void recognize(String sceneId, String recInfo, RecognizeCallback callback);

    /*是否忙碌*/
    boolean isBusy();
}
