// Stand-in for the host's guidance-page notifications; without the guidance page none may show.
package com.baidu.navisdk.ui.routeguide.control;

public class OperableNotifyControl {
    private static final OperableNotifyControl INSTANCE = new OperableNotifyControl();

    public static OperableNotifyControl getInstance() {
        return INSTANCE;
    }

    public boolean allowOperableNotificationShow(int type) {
        return false;
    }

    public void showVoiceRecommend(int threshold, String title, String subTitle, String description, String voiceId,
                                   String iconUrl) {
    }
}
