// Stand-in for the navigation engine's map control: it works on the map stand-in's view controller
// (status and zoom level) and keeps the engine switches it is given.
package com.baidu.navisdk.comapi.mapcontrol;

import android.view.MotionEvent;

import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comapi.map.MapViewController;

public class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();

    private final MapViewController mapController = new MapViewController();
    private boolean routeSearchStatus;
    private boolean animationEnabled = true;

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public MapViewController getMapController() {
        return mapController;
    }

    /** The engine reloads its image resources for a new GL context; the stand-in has none. */
    public void ResetImageRes() {
    }

    public MapStatus getMapStatus(boolean fromEngine) {
        return mapController.getMapStatus();
    }

    public void setMapStatus(MapStatus status, MapViewController.MapAnimationType animation) {
        mapController.setMapStatus(status, animation);
    }

    /** A double touch zooms in by one level, up to the top level 20. */
    public void handleDoubleTouch(MotionEvent event) {
        MapStatus status = mapController.getMapStatus();
        status.level = Math.min(status.level + 1, 20);
        mapController.setMapStatus(status, MapViewController.MapAnimationType.eAnimationNone);
    }

    public void setRouteSearchStatus(boolean searching) {
        routeSearchStatus = searching;
    }

    public void setAnimationGlobalSwitch(boolean enabled) {
        animationEnabled = enabled;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }
}
