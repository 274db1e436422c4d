package com.baidu.navisdk.asr.core;

/** Receives what the engine recognized for a scene; handed in with each recognize request. */
public interface RecognizeCallback {
}
