/*
 * Lazily created shared SceneConfig that copies the manager's guide config once, at creation.
 * setConfig must run before the first getInstance, or this keeps the value set before it.
 */
package com.baidu.navisdk.asr.sceneguide;

import com.baidu.navisdk.asr.sceneguide.interfaces.SceneConfig;
import com.baidu.navisdk.asr.sceneguide.interfaces.SceneGuideConfig;

public class DefaultSceneConfig implements SceneConfig {
    public static DefaultSceneConfig instance;
    public SceneGuideConfig config = SceneGuideManager.getInstance().getConfig();

    public static DefaultSceneConfig getInstance() {
        if (instance == null) {
            instance = new DefaultSceneConfig();
        }
        return instance;
    }

}
