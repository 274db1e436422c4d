package com.baidu.navisdk.asr.sceneguide;

/** Where a speech scene stands: not yet valid, started, or paused until it resumes. */
public enum SceneState {
    INVALID, START, PAUSE
}
