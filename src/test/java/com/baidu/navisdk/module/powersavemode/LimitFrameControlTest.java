/*
 * Checks power-save frame limiting. LimitFrameControl maps the battery level carried by
 * BatteryEvent posts to an fps on the map controller, using the ranges in the engine config bundle
 * stored under key 2, and FpsRangeConfig parses that bundle. Engine message 4436, delivered
 * through the main looper, makes the control reload the config or switch map animation. Between
 * start and stop each battery event sets the fps; stop sets it to 0, and later events leave it
 * there.
 */
package com.baidu.navisdk.module.powersavemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.BatteryEvent;
import com.baidu.navisdk.jni.nativeif.JNINaviManager;
import com.baidu.navisdk.vi.EngineMessageRegistry;
import com.baidu.nplatform.comapi.map.MapViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitFrameControlTest {

    /** The engine's fps configuration: each range is {min level, max level, fps}. */
    private static Bundle ranges(int[]... ranges) {
        // Counts and bounds are stored as doubles under keys prefixed by the range index, such as
        // 0_brange_min, and switch is set to 1 so the config is active.
        Bundle bundle = new Bundle();
        bundle.putInt("switch", 1);
        bundle.putDouble("item_size", ranges.length);
        for (int i = 0; i < ranges.length; i++) {
            bundle.putDouble(i + "_brange_min", ranges[i][0]);
            bundle.putDouble(i + "_brange_max", ranges[i][1]);
            bundle.putDouble(i + "_brange_fps", ranges[i][2]);
        }
        return bundle;
    }

    private static void battery(int level) {
        BatteryEvent event = new BatteryEvent();
        event.level = level;
        MessageCenter.getInstance().post(event);
    }

    @Test
    public void frameRateFollowsBatteryLevelAndEngineMessages() {
        MapViewController map = BNMapController.getInstance().getMapController();
        // Level 15 falls in 1 to 20 and gives 10 fps; level 80 falls in 21 to 100 and gives 30.
        JNINaviManager.sInstance.configParams.put(2, ranges(new int[] {1, 20, 10}, new int[] {21, 100, 30}));
        LimitFrameControl control = new LimitFrameControl(1);
        control.start();
        battery(15);
        assertEquals(10, map.getFps());
        battery(80);
        assertEquals(30, map.getFps());

        // After the config changes, dispatch(4436, 3, 0, ...) reloads it for the last level, 80,
        // which now gives 20, and turns animation off; dispatch(4436, 2, 1, ...) turns animation
        // back on.
        JNINaviManager.sInstance.configParams.put(2, ranges(new int[] {1, 100, 20}));
        EngineMessageRegistry.dispatch(4436, 3, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reloaded for the last level", 20, map.getFps());
        assertFalse(BNMapController.getInstance().isAnimationEnabled());
        EngineMessageRegistry.dispatch(4436, 2, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BNMapController.getInstance().isAnimationEnabled());

        control.stop();
        assertEquals(0, map.getFps());
        battery(50);
        assertEquals("stopped: battery events no longer count", 0, map.getFps());

        // Mode 2 raises a low fps to 16: level 0 lies outside every range and would give 0, yet
        // the map gets 16.
        LimitFrameControl navi = new LimitFrameControl(2);
        navi.start();
        battery(50);
        assertEquals("mode 2 keeps at least 16 fps early on", 20, map.getFps());
        battery(0);
        assertEquals(16, map.getFps());
        navi.stop();
    }

    @Test
    public void configNeedsTheSwitchAndOneRange() {
        FpsRangeConfig config = new FpsRangeConfig();
        Bundle bundle = ranges(new int[] {20, 50, 25});
        config.loadConfig(bundle);
        // With the single range 20 to 50, level 50 still gives 25, while 51 and -1 fall outside
        // and give 0; a switch of 0 or an item_size of 0 also gives 0 for level 30.
        assertEquals("bounds are inclusive", 25, config.fpsForLevel(50));
        assertEquals(0, config.fpsForLevel(51));
        assertEquals(0, config.fpsForLevel(-1));
        bundle.putInt("switch", 0);
        config.loadConfig(bundle);
        assertEquals(0, config.fpsForLevel(30));
        bundle.putInt("switch", 1);
        bundle.putDouble("item_size", 0);
        config.loadConfig(bundle);
        assertEquals(0, config.fpsForLevel(30));
    }
}
