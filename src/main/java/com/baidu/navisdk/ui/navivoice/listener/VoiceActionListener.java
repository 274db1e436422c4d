package com.baidu.navisdk.ui.navivoice.listener;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

/** What the user does with a voice item: its buttons and the actions of its dialog. */
public interface VoiceActionListener {
    void onClickShare(VoiceItemDataBean item);

    void onClickReport(VoiceItemDataBean item);

    void onClickFeedback(VoiceItemDataBean item);

    void onClickPublish(VoiceItemDataBean item, boolean isPublish);

    void onClickDelete(VoiceItemDataBean item, boolean isPublish);

    void onClickDownload(String taskId);

    void onClickPause(String taskId);

    void onClickResume(String taskId);

    void onClickSwitch(String taskId);

    /** Editing a recorded voice belongs to the host's recording page; nothing here by default. */
    default void onClickEdit(VoiceItemDataBean item) {
    }
}
