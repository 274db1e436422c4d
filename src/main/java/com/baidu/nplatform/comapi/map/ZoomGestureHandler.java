/*
 * Turns a single-finger vertical drag into a map zoom. On down it records the starting level,
 * touch Y and time. Each move turns the Y change since the last event into a level change, clamps
 * the result to 3 through 20, and applies it without animation. On up it notifies the controller
 * and resets the tracker, and it forwards the event to handleDoubleTouch if the press lasted under
 * 100 ms. gestureActive lets only the first down of a gesture set up that state.
 */
package com.baidu.nplatform.comapi.map;

import android.view.MotionEvent;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comapi.map.gesture.GestureTargets;
import com.baidu.nplatform.comapi.map.gesture.GestureTracker;

public class ZoomGestureHandler {
    public MapViewController mapController;

    public ZoomGestureHandler(MapViewController controller) {
        this.mapController = controller;
    }

    public boolean interrupted = false;
    public GestureTargets.GestureTarget primaryTarget;
    public GestureTargets.GestureTarget secondaryTarget;
    public GestureTargets.GestureTarget tertiaryTarget;
    public GestureTracker gestureTracker = new GestureTracker();
    public boolean gestureActive = false;
    public boolean enabled = true;
    public int state = 0;
    /**
     * Set in startZoom. It stays 0, so moves cause no zoom, if the screen height was 0 on the
     * first down.
     */
    public float pixelToLevelRatio;
    public int stepCount = 3;
    public float startMapLevel;
    /**
     * Replaced after each move, so every move adds only the drag since the previous event.
     */
    public float lastTouchY;
    public float mapLevel;
    public long upTime;
    public long downTime;

    private void startZoom(MotionEvent event) {
        if (this.mapController.getMapView() == null) {
            return;
        } else if (this.mapController.getMapStatus() == null) {
            return;
        } else {
            float startLevel = this.mapController.getZoomLevel();
            this.startMapLevel = startLevel;
            this.mapLevel = startLevel;
            this.lastTouchY = event.getY();
            double log2 = Math.log(2.0d);
            int heightPixels = ScreenUtil.getInstance().getHeightPixels();
            // For a 1920-pixel screen the ratio is 20 / 1920 / 0.693 ≈ 0.015, so a full-height
            // drag spans about 28.9 levels before clamping. The height check prevents a division
            // by zero.
            if ((log2 > 1.0E-7d || log2 < -1.0E-7d) && heightPixels != 0) {
                // Zoom levels gained per pixel of vertical drag
                this.pixelToLevelRatio = (float) ((20.0f / heightPixels) / log2);
            }
            this.downTime = System.currentTimeMillis();
        }
    }

    private void finishGesture(MotionEvent event) {
        this.gestureTracker.reset();
    }

    private void handleMove(MotionEvent event) {
        onGestureMove(event);
    }

    private void clearTargets(MotionEvent event) {
        this.primaryTarget = null;
        this.secondaryTarget = null;
        this.tertiaryTarget = null;
    }

    private void onGestureMove(MotionEvent event) {
        applyZoomDelta(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // MotionEvent action 0 is down, 1 is up and 2 is move; down and move are consumed even
        // when ignored.
        if (action == 0) {
            if (!this.gestureActive) {
                this.gestureActive = true;
                startZoom(event);
                clearTargets(event);
            }
            return true;
        } else if (action != 1) {
            if (action != 2) {
                // Any other action is left unconsumed and changes no state.
                return false;
            }
            if (this.gestureActive) {
                handleMove(event);
            }
            return true;
        } else {
            this.upTime = System.currentTimeMillis();
            // The controller gets the up event whether or not a gesture was active.
            this.mapController.onTouchUp(event);
            this.mapController.onGestureEnd();
            if (this.gestureActive) {
                finishGesture(event);
                this.gestureActive = false;
            }
            // A short press is forwarded as part of a double touch
            if (this.upTime - this.downTime < 100) {
                // downTime is set only when startZoom passes its null checks. For example, a down
                // at 1000 ms and an up at 1080 ms give 80 < 100, so the event is forwarded.
                BNMapController.getInstance().handleDoubleTouch(event);
            }
            return true;
        }
    }

    public void applyZoomDelta(MotionEvent event) {
        MapStatus mapStatus = this.mapController.getMapStatus();
        if (mapStatus == null) {
            return;
        }
        // Dragging upward makes Y smaller, which gives a positive change that raises the level.
        // With a ratio of 0.015, moving from Y 800 to 700 adds 1.5 levels.
        float deltaY = (this.lastTouchY - event.getY()) * this.pixelToLevelRatio;
        // Starts from the current map status level rather than the stored field, so level changes
        // made elsewhere between moves are kept.
        this.mapLevel = mapStatus.level;
        float mapLevel2 = this.mapLevel + deltaY;
        // For example, 19.2 + 1.5 = 20.7 is clamped to 20, and 3.4 − 1.0 = 2.4 is raised to 3.
        float clampedLevel = Math.min(Math.max(mapLevel2, 3.0f), 20.0f);
        this.mapLevel = clampedLevel;
        mapStatus.level = clampedLevel;
        this.lastTouchY = event.getY();
        this.mapController.setMapStatus(mapStatus, MapViewController.MapAnimationType.eAnimationNone);
    }
}
