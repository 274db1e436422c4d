/*
 * Process-wide registry for voice scene guidance. A lazily created singleton owns the strategy
 * manager, the scene list, listeners keyed by an int type, and the guide config. Getters return
 * the live collections, so callers change shared state directly.
 */
package com.baidu.navisdk.asr.sceneguide;

import android.util.SparseArray;

import com.baidu.navisdk.asr.sceneguide.interfaces.SceneGuideConfig;
import com.baidu.navisdk.asr.sceneguide.interfaces.SceneGuideListener;

import java.util.ArrayList;

public class SceneGuideManager {

    public static SceneGuideManager instance;

    public ArrayList<AsrScene> scenes = new ArrayList<>();
    public StrategyManager strategyManager = null;
    public SparseArray<SceneGuideListener> listeners = new SparseArray<>();

    public SceneGuideConfig config = null;

    public SceneGuideManager() {
        strategyManager = new StrategyManager();
    }

    public static SceneGuideManager getInstance() {
        if (instance == null) {
            instance = new SceneGuideManager();
        }
        return instance;
    }

    public StrategyManager getStrategyManager() {
        return strategyManager;
    }

    public ArrayList<AsrScene> getScenes() {
        return scenes;
    }

    public SceneGuideConfig getConfig() {
        return config;
    }

    /**
     * SparseArray.put replaces any listener already held for the same type, so each type keeps one
     * listener.
     */
    public void registerListener(int type, SceneGuideListener listener) {
        listeners.put(type, listener);
    }

    /**
     * DefaultSceneConfig reads this only when it is first created, so later calls don't reach it.
     */
    public void setConfig(SceneGuideConfig config) {
        this.config = config;
    }
}
