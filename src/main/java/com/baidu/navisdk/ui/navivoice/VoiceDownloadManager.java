package com.baidu.navisdk.ui.navivoice;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceController;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.StorageUtils;

/** Downloads a voice that the host asked for by id (source "openapi"). */
public class VoiceDownloadManager {
    private final VoiceController dataManager;

    public VoiceDownloadManager(VoiceController dataManager) {
        this.dataManager = dataManager;
    }

    public boolean download(String taskId, String name) {
        LogUtil.e("voice_page-VoiceDownloadManager", "download " + taskId + " " + name);
        return dataManager.startTask(taskId, "openapi");
    }

    /** Starts only when the storage has room for the package's size. */
    public boolean download(String taskId, String name, int size) {
        if (StorageUtils.checkAvailableSpace(size, true) != 0) {
            TipTool.onCreateToastDialog(ContextProvider.getInstance().getContext(), "存储空间不足");
            return false;
        }
        return download(taskId, name);
    }
}
