package com.baidu.navisdk.ui.navivoice.model;

import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;

import java.util.ArrayList;
import java.util.List;

public class VoiceCategoryHelper {

    /** The categories that a voice may be published to, as the cloud configuration lists them. */
    public static List<VoiceUserTypeBean> getCategories() {
        String categories = CloudConfigManager.getInstance().getVoiceConfig().categories;
        return categories == null ? new ArrayList<>() : VoiceUserTypeBean.listFromJson(categories);
    }
}
