package com.baidu.navisdk.ui.navivoice;

public class VoiceConstants {
    /** Task ids with this prefix (set by the host) are not the voice pages' downloads; none by default. */
    public static String voicePrefix;
    /** The cloud-configured default voice while it is being applied; "INVALID" once it has been. */
    public static String cloudDefaultTaskId;
    /** The name of the global (Chinese and English) voice, which the downloads page leaves out. */
    public static final String EXCLUDED_VOICE_NAME = "中英文播报";
}
