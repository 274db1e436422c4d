package com.baidu.navisdk.module.lightnav.asr;

/** What the voice session of light navigation is about. */
public class AsrTypeManager {
    private static final AsrTypeManager INSTANCE = new AsrTypeManager();

    public AsrIntent intent;

    public static AsrTypeManager getInstance() {
        return INSTANCE;
    }

    public void setIntent(AsrIntent intent) {
        this.intent = intent;
    }

    public enum AsrIntent {
        ADD_VIA, ETA_QUERY
    }
}
