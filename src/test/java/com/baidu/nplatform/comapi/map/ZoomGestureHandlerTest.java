/*
 * Drives the zoom gesture handler with vertical drags and checks the map controller's zoom level.
 * The handler measures each move from the down position, converts pixels to levels using the
 * screen height, and clamps the result between 3 and 20. A short press with no movement counts as
 * a double touch and zooms in one level; a press held too long does not.
 */
package com.baidu.nplatform.comapi.map;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomGestureHandlerTest {

    /**
     * Every event is at x = 100 and stamped with the current uptime, so the delays between them
     * are real.
     */
    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 100, y, 0);
    }

    /** The host's part: the map view's touches go to the handler of the engine's map controller. */
    @Test
    public void verticalDragZoomsWithinBoundsAndShortTapIsDoubleTouch() throws InterruptedException {
        // Attaches a bare view and starts from level 10 without animation, so the level is set at
        // once.
        MapViewController controller = BNMapController.getInstance().getMapController();
        controller.setMapView(new View(RuntimeEnvironment.getApplication()));
        MapStatus status = controller.getMapStatus();
        status.level = 10;
        controller.setMapStatus(status, MapViewController.MapAnimationType.eAnimationNone);
        ZoomGestureHandler handler = new ZoomGestureHandler(controller);
        // Levels per pixel = 20 / screen height / ln 2. With an 800 px screen: 20 / 800 / 0.693 ≈
        // 0.0361, so a 50 px drag adds about 1.80 levels.
        float levelsPerPixel = (float) (20.0 / ScreenUtil.getInstance().getHeightPixels() / Math.log(2));

        handler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // Moving up 50 px (300 to 250) zooms in by 50 × levelsPerPixel.
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 250));
        assertEquals(10 + 50 * levelsPerPixel, controller.getZoomLevel(), 0.001);
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 300));
        // Returning to y = 300 gives level 10 again, so zoom follows the distance from the press,
        // not the sum of the moves.
        assertEquals(10, controller.getZoomLevel(), 0.001);
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, -5000));
        // A 5300 px upward drag stops at the upper bound of 20.
        assertEquals(20, controller.getZoomLevel(), 0.001);
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10000));
        // A 9700 px downward drag stops at the lower bound of 3.
        assertEquals(3, controller.getZoomLevel(), 0.001);
        // Makes the gesture long enough that the release is not taken as a double touch.
        Thread.sleep(120);
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, 10000));
        assertEquals("a long drag is no double touch", 3, controller.getZoomLevel(), 0.001);

        handler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        // Down and up at once at the same y: a double touch, which raises level 3 to 4.
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, 300));
        assertEquals("the double touch zooms in one level", 4, controller.getZoomLevel(), 0.001);
    }
}
