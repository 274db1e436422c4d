// Stand-in for the map engine's view controller: it keeps the status (viewport and zoom level) that
// the native map would show in the attached map view, and the map's frame rate.
package com.baidu.nplatform.comapi.map;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapViewController {

    public enum MapAnimationType {
        eAnimationNone
    }

    private final MapStatus status = new MapStatus();
    private View mapView;
    private int fps = 60;
    private boolean nearbySearchMode;

    /** Called by the host with the view the map is drawn in. */
    public void setMapView(View view) {
        mapView = view;
    }

    public View getMapView() {
        return mapView;
    }

    /** A copy of the current status; changes take effect through setMapStatus. */
    public MapStatus getMapStatus() {
        MapStatus copy = new MapStatus();
        copy.viewport.set(status.viewport);
        copy.level = status.level;
        return copy;
    }

    /** Applies the status; a negative level keeps the current one. */
    public void setMapStatus(MapStatus newStatus, MapAnimationType animation) {
        status.viewport.set(newStatus.viewport);
        if (newStatus.level >= 0) {
            status.level = newStatus.level;
        }
    }

    public float getZoomLevel() {
        return status.level;
    }

    public void onTouchUp(MotionEvent event) {
    }

    public void onGestureEnd() {
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return fps;
    }

    public void setNearbySearchMode(boolean on) {
        nearbySearchMode = on;
    }
}
