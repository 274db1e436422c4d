/*
 * Checks which items the truck toolbox offers and how it wires their views. getItems() is
 * recomputed on each call from the static feature switch and a shared preference, so changing
 * either alters the next list. init() builds one child view per item and routes each click's item
 * id to the callback passed to the constructor.
 */
package com.baidu.navisdk.ui.routeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.function.FuncSwitch;
import com.baidu.navisdk.ui.routeguide.toolbox.bean.ToolboxItem;
import com.baidu.navisdk.ui.routeguide.toolbox.truck.TruckToolbox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TruckToolboxTest {

    /**
     * FUNC_TEAM_TRIP is static and the test turns it off, so it is restored after each test;
     * otherwise later tests would start with the switch off.
     */
    @After
    public void switchesBackOn() {
        FuncSwitch.FUNC_TEAM_TRIP.enabled = true;
    }

    /**
     * Reduces items to their ids so list order can be compared with Arrays.asList.
     */
    private static List<Integer> ids(List<ToolboxItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (ToolboxItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void listsItemsBySwitchesAndHandsClicksToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.getInstance().setContext(app);
        List<Integer> clicked = new ArrayList<>();
        // The callback appends each clicked item id to the list.
        TruckToolbox toolbox = new TruckToolbox(app, clicked::add);
        // Id 5 is never listed and id 17 sits in its place at index 5, between 4 and 6.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 17, 6, 7), ids(toolbox.getItems()));
        assertEquals("全览小窗", toolbox.getItems().get(5).title);

        toolbox.init();
        // Eight items give eight children, one per item in list order.
        assertEquals(8, toolbox.rootView.getChildCount());
        // Index 7 in itemViews is the last item, id 7.
        TextView plateLimit = (TextView) toolbox.itemViews.get(7);
        assertEquals("车牌限行", plateLimit.getText().toString());
        assertTrue("init marks the plate-limit item", plateLimit.isSelected());
        plateLimit.performClick();
        // A click passes only the item's id, 7, to the callback.
        assertEquals(Collections.singletonList(7), clicked);

        FuncSwitch.FUNC_TEAM_TRIP.enabled = false;
        // apply() updates the in-memory preferences at once, so the next getItems() already sees
        // show_map_switch = 1.
        app.getSharedPreferences("navi_settings", Context.MODE_PRIVATE).edit().putInt("show_map_switch", 1).apply();
        List<ToolboxItem> items = toolbox.getItems();
        // With the switch off, id 3 drops out and every later item moves up one index.
        assertEquals(Arrays.asList(0, 1, 2, 4, 17, 6, 7), ids(items));
        // Index 4 is now id 17, whose title depends on the show_map_switch preference.
        assertEquals("路况条", items.get(4).title);
    }
}
