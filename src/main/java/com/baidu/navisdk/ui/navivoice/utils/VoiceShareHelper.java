package com.baidu.navisdk.ui.navivoice.utils;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

public class VoiceShareHelper {

    /** The kind of voice package for the share statistics: the part of its id before '-'. */
    public static String getOemTag(VoiceItemDataBean item) {
        String id = item.getId();
        if (id == null) {
            return "";
        }
        int dash = id.indexOf('-');
        return dash < 0 ? id : id.substring(0, dash);
    }
}
