package com.baidu.navisdk.asr.sceneguide.interfaces;

/** The scene guide's configuration, which the host sets on SceneGuideManager. */
public interface SceneGuideConfig {
}
