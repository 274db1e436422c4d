/*
 * Holds the settings for one voice switch in public mutable fields. Global voice support is on by
 * default, and toString prints every field.
 */
package com.baidu.navisdk.module.voice;

/**
 * 语音切换数据
 */
public class VoiceSwitchData {

    /**
     * 类型
     */
    public int type;
    /**
     * 任务id
     */
    public String taskId;
    /**
     * 主路径
     */
    public String mainPath;
    /**
     * 分路径
     */
    public String subPath;
    /**
     * 文字路径
     */
    public String textPath;
    /**
     * 语音路径
     */
    public String speechPath;
    /**
     * 是否支持全局语音，默认为true
     */
    public boolean isSupportGlobalVoice;

    /**
     * A boolean field starts as false, so the constructor sets global voice support to true
     * explicitly.
     */
    public VoiceSwitchData() {
        isSupportGlobalVoice = true;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null path prints as 'null'; the boolean is quoted too, as
        // isSupportGlobalVoice='true'.
        return "VoiceSwitchData{" +
                "type=" + type +
                ", taskId='" + taskId + '\'' +
                ", mainPath='" + mainPath + '\'' +
                ", subPath='" + subPath + '\'' +
                ", textPath='" + textPath + '\'' +
                ", speechPath='" + speechPath + '\'' +
                ", isSupportGlobalVoice='" + isSupportGlobalVoice + '\'' +
                '}';
    }
}
