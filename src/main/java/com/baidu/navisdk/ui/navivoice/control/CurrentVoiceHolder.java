package com.baidu.navisdk.ui.navivoice.control;

import android.os.Bundle;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareItem;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;
import com.baidu.navisdk.ui.voice.model.VoiceInfo;

import java.io.File;
import java.util.ArrayList;

/** The voice in use, and the downloaded voice packages: their state, files and information. */
public class CurrentVoiceHolder {
    private static final CurrentVoiceHolder INSTANCE = new CurrentVoiceHolder();

    public static CurrentVoiceHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The package's data file (main) or its secondary data file, in the engine's voice folder;
     * null when the package is not downloaded or has no such file.
     */
    public String getVoicePath(String taskId, boolean main) {
        if (!isVoiceDownloaded(taskId)) {
            return null;
        }
        File dir = new File(ContextProvider.getInstance().getContext().getFilesDir(), "baiduvoicedata");
        if (main) {
            return new File(dir, taskId + ".dat").getAbsolutePath();
        }
        File sub = new File(dir, taskId + ".sub.dat");
        return sub.exists() ? sub.getAbsolutePath() : null;
    }

    /** The package's information if the engine has it; else the engine asks the server, and null. */
    public VoiceInfo fetchVoiceInfo(String taskId) {
        VoiceInfo info = getVoiceInfo(taskId);
        if (info == null) {
            JNIVoicePersonalityControl.sInstance.requestTaskInfo(taskId);
        }
        return info;
    }

    public VoiceInfo getVoiceInfo(String taskId) {
        Bundle info = JNIVoicePersonalityControl.sInstance.getTaskInfo(taskId);
        return info == null ? null : new VoiceInfo(info);
    }

    public ArrayList<VoiceShareItem> buildShareList(VoiceInfo info) {
        if (info == null) {
            return null;
        }
        ArrayList<VoiceShareItem> items = new ArrayList<>();
        items.add(new VoiceShareItem(info.name, info.imageUrl, info.shareUrl));
        return items;
    }

    public boolean isVoiceDownloaded(String taskId) {
        VoiceDataStatus status = new VoiceDataStatus();
        return JNIVoicePersonalityControl.sInstance.isTaskDowned(taskId, status)
                && status.status == VoiceDataStatus.VOICE_DATA_DOWN_END;
    }

    public boolean isDownloaded(String taskId) {
        return isVoiceDownloaded(taskId);
    }

    /** The voice in use, by the stored personality: null for the default voice. */
    public String getCurrentTaskId() {
        switch (BNSettingManager.getVoicePersonality()) {
            case 0:
                return null;
            case 1:
                return "9999";
            default:
                return BNSettingManager.getVoiceTaskId();
        }
    }

    public String getCurrentVoiceId() {
        return getCurrentTaskId();
    }
}
