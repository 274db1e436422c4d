package com.baidu.navisdk.asr.sceneguide.interfaces;

/** The configuration a speech scene runs with. */
public interface SceneConfig {
}
