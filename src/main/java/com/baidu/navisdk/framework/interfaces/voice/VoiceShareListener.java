package com.baidu.navisdk.framework.interfaces.voice;

import java.util.ArrayList;

/** The host's share panel. */
public interface VoiceShareListener {
    void share(ArrayList<VoiceShareItem> items);
}
