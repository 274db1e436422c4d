/*
 * Base for a voice-guide scene that enters on every notification from an Observable it watches. It
 * can resume only from pause, and it passes that to each of its strategies.
 */
package com.baidu.navisdk.asr.sceneguide;

import com.baidu.navisdk.asr.sceneguide.interfaces.SceneConfig;
import com.baidu.navisdk.asr.sceneguide.stratgies.SceneStrategy;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class AsrScene implements Observer {
    public List<SceneStrategy> strategies = new ArrayList<>();
    public String sceneId;
    public SceneConfig sceneConfig;
    public SceneState state;

    public AsrScene() {
        // Every scene gets the same shared config object, so they all see one SceneGuideConfig.
        sceneConfig = DefaultSceneConfig.getInstance();
        state = SceneState.INVALID;
    }

    @Override
    public void update(Observable o, Object arg) {
        onEnter();
    }


    /**
     * Acts only in PAUSE: each strategy gets onResume(2), then state becomes START, so a repeat
     * call does nothing.
     */
    public void resume() {
        if (state != SceneState.PAUSE) {
            return;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e("XDVoice_sceneBNAsrScene", "resume(), mSceneId = " + sceneId);
        }

        for (SceneStrategy strategy : strategies) {
            strategy.onResume(2);
        }

        state = SceneState.START;
    }


    public abstract void onEnter();
}
