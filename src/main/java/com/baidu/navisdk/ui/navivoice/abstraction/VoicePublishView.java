package com.baidu.navisdk.ui.navivoice.abstraction;

import android.app.Activity;

/** A voice list page, as its presenter drives it. */
public interface VoicePublishView {
    void hideLoading();

    void showLoading(String text);

    void showToast(String text);

    /** state: 0 stopped, 1 loading, 2 playing, 3 paused; url: the clip. */
    void updatePlayState(int state, String url);

    void updateDownloadState(String taskId, int status, int param);

    void refreshData();

    void onDownloadFinished();

    void showNotWifiDialog(String taskId);

    boolean isMyVoicePage();

    void deleteVoice(String taskId, int page);

    Activity getActivity();
}
