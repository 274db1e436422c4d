/*
 * Message bean carrying one VoiceState step of a voice interaction, such as recognition,
 * recording, TTS playback or dialog end.
 */
package com.baidu.navisdk.module.routeresultbase.model.eventbusbean;

import com.baidu.navisdk.framework.message.bean.MessageBean2;

public class VoiceStateEvent extends MessageBean2 {

    public enum VoiceState{
        START,      //开始识别
        LISTEN,     //语音模块开始录音
        RELISTEN,   //语音二次识别
        RECOGNIZE,  //语音识别中
        PLAY,       //TTS播放开始
        STOP,       //TTS播放停止
        CANCEL,     //取消识别
        FINISH,     //本轮对话结束
        TOGETHER,   //一起说开始
        WAKEUPPLAY  //唤醒词提示语播报
    }

    public VoiceStateEvent.VoiceState state;

    /**
     * Protected, so only subclasses or this package create it; state stays null until assigned.
     */
    protected VoiceStateEvent() {
        super(0);
    }

}
