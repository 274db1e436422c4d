package com.baidu.navisdk.asr;

/** Hears of the speech scenes that the engine enters; the engine's host hands it in. */
public interface SceneListener {
}
