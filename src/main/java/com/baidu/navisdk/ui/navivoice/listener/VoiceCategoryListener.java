package com.baidu.navisdk.ui.navivoice.listener;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

/** Publishing a voice to a category (status: the category's id), and revoking it. */
public interface VoiceCategoryListener {
    void onStatusChanged(String voiceId, int status);

    void onRevoke(VoiceItemDataBean item);
}
