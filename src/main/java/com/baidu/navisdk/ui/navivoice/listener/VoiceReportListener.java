/*
 * Hands on a user's report of a voice item, with its reason.
 */
package com.baidu.navisdk.ui.navivoice.listener;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

public interface VoiceReportListener {
    void onReport(VoiceItemDataBean item, String reason);
}
