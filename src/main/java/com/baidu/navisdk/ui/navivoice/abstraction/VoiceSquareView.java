/*
 * Adds to the shared list page the square's own load states and the call that shows the server
 * list beside the local voices.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceListBean;

import java.util.List;

/** The voice square page: the server's voice list. */
public interface VoiceSquareView extends VoicePublishView {
    void showLoading();

    void showLoadSuccess();

    void showLoadFailed();

    void showVoiceList(VoiceListBean list, List<VoiceItemDataBean> localVoices);
}
