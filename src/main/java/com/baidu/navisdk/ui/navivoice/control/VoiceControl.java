package com.baidu.navisdk.ui.navivoice.control;

import com.baidu.navisdk.framework.interfaces.voice.VoiceDataCallback;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The voice package downloads: the engine downloads one task at a time and the others wait in
 * turn. Each download's status goes to the data callbacks: 1 progress (percent), 2 paused (cause),
 * 5 started, 8 waiting, 0/9 information loaded or not.
 */
public class VoiceControl {
    private static final String TAG = "voice_page-VoiceControl";

    private final List<VoiceDataCallback> callbacks = new ArrayList<>();
    private final LinkedList<String> waiting = new LinkedList<>();
    /** Total and downloaded size by task. */
    private final Map<String, long[]> sizes = new HashMap<>();
    private String currentDownTaskId;

    /** The downloads of the manager's voice pages; the manager hands them on. */
    public VoiceControl(VoiceListener manager) {
    }

    public String getCurrentDownTaskId() {
        return currentDownTaskId;
    }

    public boolean isDownloading(String taskId) {
        return taskId != null && taskId.equals(currentDownTaskId)
                && taskId.equals(JNIVoicePersonalityControl.sInstance.runningTaskId);
    }

    /** Starts the task, or lets it wait while another one downloads. */
    public boolean requestDownload(String taskId, String source) {
        if (taskId == null) {
            return false;
        }
        LogUtil.e(TAG, "requestDownload " + taskId + " from " + source);
        if (isDownloading(currentDownTaskId) && !taskId.equals(currentDownTaskId)) {
            if (!waiting.contains(taskId)) {
                waiting.add(taskId);
            }
            dispatchDownloadStatus(8, 0, 0, taskId);
            return true;
        }
        waiting.remove(taskId);
        currentDownTaskId = taskId;
        return JNIVoicePersonalityControl.sInstance.startDownload(taskId);
    }

    public boolean retryDownload(String taskId) {
        return requestDownload(taskId, "retry");
    }

    public void onDownloadStart(int totalSize) {
        String taskId = currentDownTaskId;
        long[] size = sizeOf(taskId);
        size[0] = totalSize;
        dispatchDownloadStatus(5, progressOf(size), 0, taskId);
    }

    public void updateDownloadSize(int downloadedSize) {
        String taskId = currentDownTaskId;
        long[] size = sizeOf(taskId);
        size[1] = downloadedSize;
        dispatchDownloadStatus(1, progressOf(size), 0, taskId);
    }

    /** The running task is done: the next waiting one starts. */
    public void onDownloadFinished() {
        sizes.remove(currentDownTaskId);
        currentDownTaskId = null;
        String next = waiting.poll();
        if (next != null) {
            requestDownload(next, "waiting");
        }
    }

    /** The running download fails (259: no room, 263: failed); the others keep waiting. */
    public void notifyDownloadError(int error) {
        stopCurrent(error);
    }

    public void notifyMd5Error(int error) {
        stopCurrent(error);
    }

    /** The network changed (261: not Wi-Fi, 262: none): the running download pauses and may resume. */
    public void notifyNetworkStatus(int cause) {
        String taskId = currentDownTaskId;
        if (isDownloading(taskId)) {
            JNIVoicePersonalityControl.sInstance.pauseDownload(taskId);
            dispatchDownloadStatus(2, cause, 0, taskId);
        }
    }

    /** The network is lost: the waiting tasks are dropped, each told so. */
    public void notifyNetworkError(int cause) {
        while (!waiting.isEmpty()) {
            dispatchDownloadStatus(2, cause, 0, waiting.poll());
        }
    }

    /** The voice information asked for (not for a share) came or not. */
    public void notifyVoiceInfoResult(boolean success) {
        dispatchDownloadStatus(success ? 0 : 9, 0, 0, currentDownTaskId);
    }

    private void stopCurrent(int cause) {
        String taskId = currentDownTaskId;
        if (taskId == null) {
            return;
        }
        JNIVoicePersonalityControl.sInstance.pauseDownload(taskId);
        currentDownTaskId = null;
        dispatchDownloadStatus(2, cause, 0, taskId);
    }

    /** Hands the status and its value to the data callbacks; error is the engine's code, unused here. */
    public void dispatchDownloadStatus(int status, int param, int error, String taskId) {
        LogUtil.e(TAG, "dispatch " + taskId + " status " + status + " param " + param + " error " + error);
        for (VoiceDataCallback callback : new ArrayList<>(callbacks)) {
            callback.onVoiceDownEvent(taskId, status, param);
        }
    }

    public void addCallback(VoiceDataCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(VoiceDataCallback callback) {
        callbacks.remove(callback);
    }

    /** The engine's state of the task, with the sizes of a download under way. */
    public VoiceDataStatus getVoiceDataStatus(String taskId) {
        VoiceDataStatus status = new VoiceDataStatus();
        JNIVoicePersonalityControl.sInstance.isTaskDowned(taskId, status);
        long[] size = sizes.get(taskId);
        if (size != null) {
            status.unTotalSize = size[0];
            status.unDwonloadSize = size[1];
        }
        return status;
    }

    /** 1 for the task downloading now, 0 for one paused or waiting. */
    public int getVoiceType(String taskId) {
        return isDownloading(taskId) ? 1 : 0;
    }

    /** The tasks downloading or waiting. */
    public List<String> getVoiceTaskIds() {
        List<String> ids = new ArrayList<>();
        if (isDownloading(currentDownTaskId)) {
            ids.add(currentDownTaskId);
        }
        ids.addAll(waiting);
        return ids;
    }

    /** The downloaded voices. */
    public List<VoiceItemDataBean> getVoiceItems() {
        return VoiceUpdateChecker.getLocalVoices();
    }

    private long[] sizeOf(String taskId) {
        long[] size = sizes.get(taskId);
        if (size == null) {
            size = new long[2];
            sizes.put(taskId, size);
        }
        return size;
    }

    private static int progressOf(long[] size) {
        return size[0] <= 0 ? 0 : (int) (size[1] * 100 / size[0]);
    }
}
