package com.baidu.navisdk.ui.navivoice.listener;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

/** Opens a voice item's dialogs: its actions (type: the page), reporting, publishing. */
public interface VoiceOperationListener {
    void showOperationDialog(VoiceItemDataBean item, int type);

    void showReportDialog(VoiceItemDataBean item);

    void showPublishDialog(VoiceItemDataBean item);
}
