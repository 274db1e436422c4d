/*
 * Holds prompt text, scene id and recognition info for one voice scene; toString prints only the
 * text and info.
 */
package com.baidu.navisdk.asr.model;

public class AsrSceneModel {
    public String ttsString;
    public String sceneId;
    public String recInfo;

    @Override
    public String toString() {
        return "BNAsrSceneModel{" +
                "ttsString='" + ttsString + '\'' +
                ", recInfo = " + recInfo +
                '}';
    }
}
