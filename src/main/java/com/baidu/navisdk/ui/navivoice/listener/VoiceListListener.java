package com.baidu.navisdk.ui.navivoice.listener;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

/**
 * A voice list's item clicks. An item's click starts its audition and its action stops it; a
 * listener implements either pair of names.
 */
public interface VoiceListListener {
    default void onItemClick(VoiceItemDataBean item) {
        onClickStart(item);
    }

    default void onItemAction(VoiceItemDataBean item) {
        onClickStop(item);
    }

    default void onClickStart(VoiceItemDataBean item) {
    }

    default void onClickStop(VoiceItemDataBean item) {
    }
}
