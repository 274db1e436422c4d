/*
 * Declares the voice manager as the voice pages reach it through VoiceController, which passes
 * listener registration, downloads, switches, share requests and local voice lists straight
 * through and adds no state but its own listener list.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.framework.interfaces.voice.VoiceDataCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceStatusListener;
import com.baidu.navisdk.ui.navivoice.model.DownloadBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.voice.model.VoiceInfo;

import java.util.List;

/** The voice manager as the voice pages use it: downloads, switches, sharing, statistics. */
public interface VoiceListener {
    void addVoiceDataListener(VoiceEventListener listener);

    void removeVoiceDataListener(VoiceEventListener listener);

    void addVoiceStatusListener(VoiceStatusListener listener);

    void removeVoiceStatusListener(VoiceStatusListener listener);

    boolean isVoiceDownloading(String taskId);

    /**
     * source names who asked, such as "openapi" from VoiceDownloadManager;
     * VoiceController.startTask returns this result unchanged.
     */
    boolean downloadVoice(String taskId, String source);

    void retryVoiceDownload(String taskId);

    void addVoiceDataCallback(VoiceDataCallback callback);

    void removeVoiceDataCallback(VoiceDataCallback callback);

    DownloadBean getDownloadBean(String taskId);

    /**
     * VoiceController turns this list into an array, so a null list would throw there.
     */
    List<String> getVoiceTaskIds();

    boolean isVoiceDownloaded(String taskId);

    List<VoiceItemDataBean> getVoiceItems();

    VoiceItemDataBean getDefaultVoiceItem();

    boolean switchVoiceTask(String taskId);

    boolean switchToVoice(String taskId);

    /**
     * VoiceController.onPause calls this so that a share still waiting for its voice information
     * is dropped when the page is left.
     */
    void clearSharedVoiceTaskId();

    /**
     * VoiceController passes a null result on to mean the information is still being asked for.
     */
    VoiceInfo requestVoiceInfo(String taskId);

    void setVoiceAutoUpdate(boolean autoUpdate);

    void reportVoiceUsage(String from);

    void dismissVoicePresenter();

    void reportVoiceStat(String action, String source);
}
