package com.baidu.navisdk.module.cloudconfig;

/** The cloud configuration's values, with their defaults until the cloud sends others. */
public class Config {
    /** Ids of the voice packages that run on the mixed engine. */
    public String mixIds;
    public final VoiceConfig voice = new VoiceConfig();

    public static class VoiceConfig {
        public boolean enableVoiceModels = true;
        /** The categories that a voice may be published to (a JSON array of id and name), null until sent. */
        public String categories;

        public boolean isEnableVoiceModels() {
            return enableVoiceModels;
        }
    }

    /** The personal-voice (lyrebird) service; test mode points it at the test servers. */
    public static class LyrebirdConfig {
        public static boolean testMode = false;
    }
}
