/*
 * Lists the sub-modules of the route modules, each built with an InitTime stage that tells when it
 * is set up. The stages are before loading, after show, after the tab shows, or on a manual click.
 * panel and module are public and not set by the constructor, so they stay null until assigned.
 * getModule returns module, and hasInitTime reports whether a real stage was given.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.config;

public enum SubModule {
    INVALID(InitTime.INVALID),
    SUB_LEVEL(InitTime.BEFORE_LOADING),
    SUB_NOTIFY_BANNER(InitTime.AFTER_SHOW),
    SUB_LONG_DISTANCE_BUTTON(InitTime.AFTER_SHOW),
    SUB_LONG_DISTANCE_REFRESH(InitTime.MANUAL_CLICK),
    SUB_TOOLBOX_PACK_UP(InitTime.AFTER_SHOW),
    SUB_TOOLBOX_EXPANSION(InitTime.MANUAL_CLICK),
    SUB_SINGLE_YELLOW_BANNER(InitTime.AFTER_SHOW),
    SUB_MULTI_YELLOW_BANNER(InitTime.MANUAL_CLICK),
    SUB_NEARBY_SEARCH_FILTER(InitTime.MANUAL_CLICK),
    SUB_NEARBY_SEARCH_PANEL(InitTime.MANUAL_CLICK),
    SUB_ROUTE_TAB(InitTime.AFTER_SHOW),
    SUB_ETA(InitTime.AFTER_TAB_SHOW),
    SUB_ROUTE_DETAIL(InitTime.AFTER_TAB_SHOW),
    SUB_FOOTER(InitTime.AFTER_TAB_SHOW),
    SUB_BUBBLE(InitTime.AFTER_SHOW),
    SUB_GUIDE(InitTime.AFTER_SHOW),
    SUB_ROUTE_PREFER_PANEL(InitTime.MANUAL_CLICK),
    SUB_ROUTE_PREFER_DETAIL(InitTime.MANUAL_CLICK),
    SUB_UGC_REPORT(InitTime.MANUAL_CLICK),
    SUB_UGC_REPORT_ERROR(InitTime.MANUAL_CLICK),
    SUB_UGC_EVENT(InitTime.MANUAL_CLICK),
    SUB_SETTING(InitTime.MANUAL_CLICK),
    SUB_FUTURE_TRIP(InitTime.MANUAL_CLICK),
    SUB_OFFLINE_DOWNLOAD(InitTime.MANUAL_CLICK),
    SUB_COMMUTE_LICENCE(InitTime.MANUAL_CLICK),
    SUB_RC_PREDICTION(InitTime.MANUAL_CLICK),
    SUB_TRUCK_EDIT_TEMP_HEIGHT(InitTime.MANUAL_CLICK),
    SUB_DEBUG(InitTime.MANUAL_CLICK);



    public RouteModule getModule() {
        return module;
    }

    /**
     * Stages in which a sub-module can be initialized; INVALID marks a missing stage, as used by
     * the INVALID sub-module.
     */
    public enum InitTime {
        INVALID,
        BEFORE_LOADING,
        AFTER_SHOW,
        AFTER_TAB_SHOW,
        MANUAL_CLICK
    }
    public PanelType panel;
    public RouteModule module;
    public InitTime initTime;

    SubModule(InitTime initTime) {
        this.initTime = initTime;
    }

    /**
     * False for a null or INVALID stage, so as constructed only the INVALID constant reports no
     * init time.
     */
    public boolean hasInitTime() {
        return (initTime != null) && (initTime != InitTime.INVALID);
    }

    /**
     * This calls name() on panel, module and initTime, so all three must be non-null before it is
     * called, or it throws NullPointerException.
     */
    @Override
    public String toString() {
        return "SubModule{" +
                "name=" + name() +
                ", mPanel=" + panel.name() +
                ", mModule=" + module.name() +
                ", mInitTime=" + initTime.name() +
                '}';
    }
}
