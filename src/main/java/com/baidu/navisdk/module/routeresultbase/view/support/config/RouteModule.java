/*
 * Lists the route-result business modules, each built with a load mode that is either normal or
 * lazy. mUsedByWhatPanel and mSubModules are public and not set by the constructor, so they start
 * as 0 and null. isValid and toString only read these fields.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.config;

import java.util.Arrays;

public enum RouteModule {
    INVALID(LoadMode.INVALID),
    LEVEL(LoadMode.NORMAL_BUSINESS_MODULE),
    NOTIFY_BANNER(LoadMode.NORMAL_BUSINESS_MODULE),
    LONG_DISTANCE(LoadMode.LAZY_BUSINESS_MODE),
    YELLOW_BANNER(LoadMode.NORMAL_BUSINESS_MODULE),
    TOOLBOX(LoadMode.NORMAL_BUSINESS_MODULE),
    NEARBY_SEARCH(LoadMode.LAZY_BUSINESS_MODE),
    ROUTE_TAB(LoadMode.NORMAL_BUSINESS_MODULE),
    ETA(LoadMode.LAZY_BUSINESS_MODE),
    ROUTE_DETAIL(LoadMode.LAZY_BUSINESS_MODE),
    FOOTER(LoadMode.LAZY_BUSINESS_MODE),
    BUBBLE(LoadMode.NORMAL_BUSINESS_MODULE),
    GUIDE(LoadMode.NORMAL_BUSINESS_MODULE),
    ROUTE_PREFER(LoadMode.LAZY_BUSINESS_MODE),
    UGC(LoadMode.LAZY_BUSINESS_MODE),
    SETTING(LoadMode.LAZY_BUSINESS_MODE),
    FUTURE_TRIP(LoadMode.LAZY_BUSINESS_MODE),
    OFFLINE_DOWNLOAD(LoadMode.LAZY_BUSINESS_MODE),
    COMMUTE_LICENCE(LoadMode.LAZY_BUSINESS_MODE),
    RC_PREDICTION(LoadMode.LAZY_BUSINESS_MODE),
    TRUCK_EDIT_TEMP_HEIGHT(LoadMode.LAZY_BUSINESS_MODE),
    DEBUG(LoadMode.LAZY_BUSINESS_MODE);

    public LoadMode mLoadMode;

    public int mUsedByWhatPanel;

    public SubModule[] mSubModules;

    RouteModule(LoadMode loadMode) {
        this.mLoadMode = loadMode;
    }

    /**
     * Returns false when the load mode is null or INVALID. As constructed, only the INVALID
     * constant returns false, but the field is public and can be reassigned.
     */
    public boolean isValid() {
        return (mLoadMode != null) && (mLoadMode != LoadMode.INVALID);
    }

    /**
     * Arrays.toString prints "null" while mSubModules is unset, so this is fine to call on a
     * freshly built constant.
     */
    @Override
    public String toString() {
        return "BNRRModule{" +
                "name=" + name() +
                ", mLoadMode=" + mLoadMode +
                ", mUsedByWhatPanel=" + mUsedByWhatPanel +
                ", mSubModules=" + Arrays.toString(mSubModules) +
                '}';
    }
}
