/*
 * Holds one process-wide Config; both config and its voice field are final, so getVoiceConfig
 * always returns the same live object.
 */
package com.baidu.navisdk.module.cloudconfig;

public class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    public final Config config = new Config();

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    public Config.VoiceConfig getVoiceConfig() {
        return config.voice;
    }
}
