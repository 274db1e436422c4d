// Stand-in for the navigation engine's native voice-package control (JNI): the download state of
// each voice package, the package information that the voice server sent, and the package being
// downloaded. The download itself and the server's answers are the engine's: it reports them as
// messages 4163-4183 (a test plays that part through EngineMessageRegistry.dispatch).
package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JNIVoicePersonalityControl {
    public static final JNIVoicePersonalityControl sInstance = new JNIVoicePersonalityControl();

    /** Download state (VoiceDataStatus.status) by task id. */
    public final Map<String, Integer> taskStatus = new LinkedHashMap<>();
    /** Package information (TASKID, NAME, IMAGE_URL, SHARE_URL, ...) by task id. */
    public final Map<String, Bundle> taskInfo = new HashMap<>();
    /** The task being downloaded, or null. */
    public String runningTaskId;
    public boolean autoUpdate;

    /** Fills status for a known task and returns true; an unknown task gives false. */
    public boolean isTaskDowned(String taskId, VoiceDataStatus status) {
        Integer known = taskStatus.get(taskId);
        if (known == null) {
            return false;
        }
        status.status = known;
        return true;
    }

    public void triggerUpdateVoiceData(boolean auto) {
        autoUpdate = auto;
    }

    /** Starts (or resumes) downloading the task. */
    public boolean startDownload(String taskId) {
        if (!Integer.valueOf(VoiceDataStatus.VOICE_DATA_DOWN_END).equals(taskStatus.get(taskId))) {
            taskStatus.put(taskId, VoiceDataStatus.VOICE_DATA_DOWN_DOWNING);
        }
        runningTaskId = taskId;
        return true;
    }

    /** Stops downloading the task; what it has downloaded is kept. */
    public void pauseDownload(String taskId) {
        if (taskId != null && taskId.equals(runningTaskId)) {
            runningTaskId = null;
        }
    }

    public void removeTask(String taskId) {
        pauseDownload(taskId);
        taskStatus.remove(taskId);
        taskInfo.remove(taskId);
    }

    /** Asks the voice server for the task's information; the answer comes as message 4183. */
    public boolean requestTaskInfo(String taskId) {
        return taskId != null;
    }

    public Bundle getTaskInfo(String taskId) {
        return taskInfo.get(taskId);
    }

    /** The information of every downloaded task. */
    public List<Bundle> getDownloadedTasks() {
        List<Bundle> tasks = new ArrayList<>();
        for (Map.Entry<String, Integer> task : taskStatus.entrySet()) {
            if (task.getValue() == VoiceDataStatus.VOICE_DATA_DOWN_END) {
                Bundle info = taskInfo.get(task.getKey());
                if (info == null) {
                    info = new Bundle();
                    info.putString("TASKID", task.getKey());
                }
                tasks.add(info);
            }
        }
        return tasks;
    }
}
