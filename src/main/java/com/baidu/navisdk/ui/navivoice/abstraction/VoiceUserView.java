/*
 * Adds to the shared list page what the user's own voices need: a loading dialog, removal of one
 * voice by id and a publish result.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

import java.util.List;

/** The user's own recorded voices. */
public interface VoiceUserView extends VoicePublishView {
    void onItemClicked();

    void showLoadingDialog(String text);

    void dismissLoadingDialog();

    void removeVoice(String voiceId);

    void showUserVoices(List<VoiceItemDataBean> voices);

    /** status: the voice's is_published value. */
    void updatePublishState(String voiceId, int status, boolean success);
}
