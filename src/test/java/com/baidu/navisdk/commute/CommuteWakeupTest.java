/*
 * Checks the commute wake-up chain. The provider is set as the listener, and its own switch
 * together with the wake-up manager's per-source switch decides whether wake-up is on. Each
 * effective change reaches the provider's onWakeupEnableChanged, and the list heard records those
 * changes in order.
 */
package com.baidu.navisdk.commute;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.baidu.navisdk.asr.AsrController;
import com.baidu.navisdk.commute.asr.AsrWakeupManager;
import com.baidu.navisdk.framework.interfaces.InterfaceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The framework's part: it registers the commute state as the wake-up listener; sources switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommuteWakeupTest {

    @Test
    public void wakeupIsOnOnlyWhileEverySourceAllowsItAndTheStateHearsEachChange() {
        List<Boolean> heard = new ArrayList<>();
        CommuteStateProvider provider = new CommuteStateProvider() {
            @Override
            public void onWakeupEnableChanged(boolean enable) {
                // super runs first so the provider keeps its own handling; the override only
                // records the value.
                super.onWakeupEnableChanged(enable);
                heard.add(enable);
            }
        };
        InterfaceCenter.getInstance().setCommuteWakeupListener(provider);
        AsrWakeupManager manager = AsrWakeupManager.getInstance();

        provider.setAsrWakeupEnable(true);
        assertEquals(true, provider.isAsrWakeupOn());
        // Source 1 refusing turns the engine off, and the provider hears false.
        manager.setWakeupEnable(1, false);
        assertEquals(false, AsrController.getInstance().isWakeupEnabled());
        // Still off while source 1 refuses; the engine is not touched and nothing is heard.
        provider.setAsrWakeupEnable(true);
        assertEquals(false, provider.isAsrWakeupOn());
        manager.setWakeupEnable(1, true);
        assertEquals(true, AsrController.getInstance().isWakeupEnabled());
        assertEquals(true, provider.isAsrWakeupOn());
        // Three changes are heard: on from the provider's own switch, off from source 1, and on
        // again once source 1 allows it.
        assertEquals("[true, false, true]", heard.toString());
    }
}
