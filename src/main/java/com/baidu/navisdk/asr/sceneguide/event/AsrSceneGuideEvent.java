package com.baidu.navisdk.asr.sceneguide.event;

/** Asks the speech guide to offer the tip of a scene. */
public class AsrSceneGuideEvent {
    public final String scene;

    public AsrSceneGuideEvent(String scene) {
        this.scene = scene;
    }
}
