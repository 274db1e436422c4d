package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.ui.navivoice.model.DownloadBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceTaskEvent;
import com.baidu.navisdk.ui.voice.model.VoiceInfo;

import java.util.ArrayList;
import java.util.List;

/** A voice page's side of the voice manager: the voices, their downloads and switches. */
public class VoiceController {
    private final VoiceListener voiceListener;
    private final List<VoiceEventListener> eventListeners = new ArrayList<>();

    public VoiceController(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    /** The page closes: it leaves the manager. */
    public void release() {
        for (VoiceEventListener listener : new ArrayList<>(eventListeners)) {
            removeVoiceEventListener(listener);
        }
    }

    /** The page is left: a share still waiting for the voice's information is dropped. */
    public void onPause() {
        voiceListener.clearSharedVoiceTaskId();
    }

    public void addVoiceEventListener(VoiceEventListener listener) {
        eventListeners.add(listener);
        voiceListener.addVoiceDataListener(listener);
    }

    public void removeVoiceEventListener(VoiceEventListener listener) {
        eventListeners.remove(listener);
        voiceListener.removeVoiceDataListener(listener);
    }

    public DownloadBean getDownloadInfo(String taskId) {
        return voiceListener.getDownloadBean(taskId);
    }

    /** The tasks downloading or waiting to. */
    public String[] getTaskIds() {
        return voiceListener.getVoiceTaskIds().toArray(new String[0]);
    }

    public boolean startTask(String taskId, String source) {
        return voiceListener.downloadVoice(taskId, source);
    }

    /** The voice's information for sharing; null while it is being asked for. */
    public VoiceInfo getShareInfo(String taskId) {
        return voiceListener.requestVoiceInfo(taskId);
    }

    /** The user pauses the download; the pages hear it as a pause with no cause. */
    public void pauseTask(String taskId) {
        JNIVoicePersonalityControl.sInstance.pauseDownload(taskId);
        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId, 2, 0));
    }

    public boolean switchVoice(String taskId) {
        return voiceListener.switchVoiceTask(taskId);
    }

    public boolean containsVoice(String taskId) {
        return voiceListener.isVoiceDownloaded(taskId);
    }

    public List<VoiceItemDataBean> getLocalVoiceInfo() {
        return voiceListener.getVoiceItems();
    }

    /** A voice deleted on the server goes from the device too. */
    public void onVoiceDeleted(String taskId) {
        JNIVoicePersonalityControl.sInstance.removeTask(taskId);
    }

    /** The downloaded voices, a new list each time. */
    public List<VoiceItemDataBean> getVoices() {
        return voiceListener.getVoiceItems();
    }

    public VoiceItemDataBean getDefaultVoice() {
        return voiceListener.getDefaultVoiceItem();
    }

    public boolean useVoice(String taskId) {
        return voiceListener.switchVoiceTask(taskId);
    }
}
