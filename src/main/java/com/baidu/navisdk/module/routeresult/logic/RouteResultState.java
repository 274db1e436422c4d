/*
 * A mutable state holder for the route result page that extends the base state with public flags,
 * counters and sub-models, which other classes read and write directly. The constructor builds
 * every sub-model eagerly. Building the driving mode config reads the cloud parameters, so each
 * new state object triggers that parse.
 */
package com.baidu.navisdk.module.routeresult.logic;

import com.baidu.navisdk.AppConfig;
import com.baidu.navisdk.module.routeresult.logic.driving.DrivingModeConfig;
import com.baidu.navisdk.module.routeresult.logic.maplayer.model.MapLayerModel;
import com.baidu.navisdk.module.routeresultbase.logic.RouteResultBaseState;
import com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.CalcRouteModel;
import com.baidu.navisdk.module.yellowtips.DefaultYellowTipsProvider;

public class RouteResultState extends RouteResultBaseState {

    public CalcRouteModel calcRouteModel;
    public long startTimeMillis;
    public boolean flagOverride;
    public MapLayerModel mapLayerModel;
    public DrivingModeConfig drivingConfig;
    public boolean isFirstEnter = false;
    public boolean isRefreshing = false;
    public boolean isPaused = false;
    public boolean isBackground = false;
    public boolean isAnimating = false;
    public boolean isLocked = false;
    public boolean isExpanded = false;
    public boolean isLoading = false;
    public boolean isDirty = false;
    public int displayMode = 4;
    public boolean isResumed = false;
    public boolean isDestroyed = false;
    public boolean isInitialized = false;
    /**
     * Read through isNaviStarted, which RouteResultPageController.isLogicEnabled relies on.
     */
    public boolean naviStarted = false;
    public boolean isRetrying = false;
    public boolean isVisible = true;
    public boolean isWaiting = false;
    public boolean isSwitching = false;
    public int pageType = 1;
    public int entryType = 0;
    public String configValue;
    public int retryCount = 0;

    public RouteResultState() {
        // Stays -1 until a real start time is assigned.
        startTimeMillis = -1;
        mapLayerModel = new MapLayerModel();
        drivingConfig = new DrivingModeConfig();
        // The calc route model is given a fresh default yellow-tips provider for each state
        // instance.
        calcRouteModel = new CalcRouteModel(new DefaultYellowTipsProvider());
        // Read once at construction and not read again, so a later change in AppConfig does not
        // reach an existing state.
        configValue = AppConfig.getConfigValue();
    }

    public boolean isNaviStarted() {
        return naviStarted;
    }

    public void setFlagOverride(boolean value) {
        flagOverride = value;
    }
}
