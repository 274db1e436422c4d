package com.baidu.navisdk.function;

/** The SDK's feature switches, all on unless the host switches one off. */
public enum FuncSwitch {
    FUNC_SETTING_ROUTE_SORT,
    FUNC_SETTING_ROUTE_SEARCH,
    FUNC_SETTING_BOTTOM_BAR,
    FUNC_STAR_VOICE,
    FUNC_TEAM_TRIP,
    FUNC_ORIENTATION_CHANGE_BTN,
    FUNC_PLATE_LIMIT;

    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
