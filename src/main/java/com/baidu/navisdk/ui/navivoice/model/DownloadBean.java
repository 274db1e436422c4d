/*
 * Mutable holder for one download's progress and status integers, both starting at 0, changed only
 * through the setters or the public fields and printed by toString.
 */
package com.baidu.navisdk.ui.navivoice.model;

public class DownloadBean {
    public int progress = 0;
    public int status = 0;

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DownloadBean{" +
                "progress=" + progress +
                ", status=" + status +
                '}';
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
