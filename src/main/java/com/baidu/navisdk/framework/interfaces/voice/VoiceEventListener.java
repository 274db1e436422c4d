package com.baidu.navisdk.framework.interfaces.voice;

/** A voice page's registration with the voice manager while the page is open. */
public interface VoiceEventListener {
}
