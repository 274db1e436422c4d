/*
 * Adds to the shared list page an audition url lookup and refresh.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

/** The downloaded voices page. */
public interface VoiceView extends VoicePublishView {
    String getAuditionUrl(String taskId);

    void showMessage(String text);

    void refresh();
}
