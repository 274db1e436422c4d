package com.baidu.navisdk.asr.sceneguide.interfaces;

/** A listener that the host registers on SceneGuideManager under its type. */
public interface SceneGuideListener {
}
