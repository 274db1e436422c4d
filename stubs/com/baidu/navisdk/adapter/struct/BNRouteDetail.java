package com.baidu.navisdk.adapter.struct;

/**
 * Stand-in for the navigation engine's route step (engine not rebuilt; see
 * BaiduNaviManagerFactory): an icon and a line of text.
 */
public class BNRouteDetail {
    private final int iconId;
    private final String description;

    public BNRouteDetail(int iconId, String description) {
        this.iconId = iconId;
        this.description = description;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }
}
