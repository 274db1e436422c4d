/*
 * Exercises the route result page under Robolectric, with the page, a recording view and the logic
 * wired by hand in the roles the host app would fill. The first test links the view to the page
 * through the view's delegate field. It then checks that models and other objects are reached
 * through that link, that page calls reach the view in order, and that the page's logic switch
 * depends on its state. The second test drives a panel's center part through scene switch messages
 * on the shared MessageCenter. The third clicks tabs of a tab bar built from plain TextViews.
 */
package com.baidu.navisdk.module.routeresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.module.routeresult.logic.RouteResultLogic;
import com.baidu.navisdk.module.routeresult.logic.RouteResultState;
import com.baidu.navisdk.module.routeresult.view.RouteResultView;
import com.baidu.navisdk.module.routeresultbase.model.BaseModel;
import com.baidu.navisdk.module.routeresultbase.model.eventbusbean.BNRRSceneSwitchBean;
import com.baidu.navisdk.module.routeresultbase.view.RouteResultPanel;
import com.baidu.navisdk.module.routeresultbase.view.RouteResultViewBase;
import com.baidu.navisdk.module.routeresultbase.view.panel.center.CenterPanel;
import com.baidu.navisdk.module.routeresultbase.view.support.module.routetab.BNRRMultiTabsBar;
import com.baidu.navisdk.module.routeresultbase.view.support.module.routetab.TabItemHolder;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteResultPagesTest {

    /** The host map app hands the car page its view; the view reaches the page's models through its context. */
    @Test
    public void pageIsTheViewsContextAndMakesEachModelOnce() {
        ContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        RouteResultPageController page = RouteResultPageController.getInstance();
        // With no view attached yet, the page reports the tip as not shown.
        assertFalse(page.showYellowTips(1, "id", 0, "tip", null));

        List<String> shown = new ArrayList<>();
        // The anonymous view writes each call into shown as one string, so the assertion below can
        // check both what reached the view and in which order; returning true tells the page the
        // tip was taken.
        RouteResultView view = new RouteResultView() {
            @Override
            public boolean showYellowTips(int priority, String id, int type, String text, YellowTipsCallback callback) {
                shown.add(priority + " " + text);
                return true;
            }

            @Override
            public void showItemInfo(ItemInfo item) {
                shown.add("item " + item);
            }

            @Override
            public void refresh() {
                shown.add("refresh");
            }
        };
        // A fresh view has no models of its own; they become reachable only once the page is set
        // as its delegate.
        assertNull(view.getModels());
        view.delegate = page;
        page.view = view;
        page.logic = new RouteResultLogic();

        // The first lookup builds the model and the second must hand back the same instance, so
        // each model class is made once per page.
        BaseModel model = view.getModels().getModel(BaseModel.class);
        assertNotNull(model);
        assertSame(model, view.getModels().getModel(BaseModel.class));
        // get(Class) resolves the page's logic and the view itself, and gives null for a class it
        // holds nothing for.
        assertSame(page.logic, view.get(RouteResultLogic.class));
        assertSame(view, view.get(RouteResultViewBase.class));
        assertNull(view.get(String.class));
        assertEquals("BNRouteResultPageController", page.getPageName());

        assertTrue(page.showYellowTips(2, "congestion", 1, "前方拥堵", null));
        page.handleAction(1);
        page.handleAction(2);
        MessageCenter.getInstance().register(page, com.baidu.navisdk.framework.message.bean.MessageBean3.class);
        MessageCenter.getInstance().post(new com.baidu.navisdk.framework.message.bean.MessageBean3());
        // The record holds the tip as "priority text", then a refresh and an item with no info;
        // the two actions and the posted MessageBean3 together must yield exactly these three
        // entries in this order.
        assertEquals("[2 前方拥堵, refresh, item null]", shown.toString());

        // The logic starts with no state, so the page reports it disabled; it reports enabled only
        // after a state is set and naviStarted is true.
        assertFalse(page.isLogicEnabled());
        page.logic.state = new RouteResultState();
        // The flag set here is read back through the logic's params as flagOverride.
        page.logic.setRouteFlag(true);
        assertTrue(page.logic.getParams().flagOverride);
        page.logic.state.naviStarted = true;
        assertTrue(page.isLogicEnabled());
        // A freshly built state already has its yellow tips model marked ready.
        assertTrue(page.logic.state.calcRouteModel.yellowTipsModel.ready);
    }

    @Test
    public void panelHidesItsCenterWhenTheSceneSwitchesToAnotherVehicle() {
        TextView center = new TextView(RuntimeEnvironment.getApplication());
        // An empty anonymous subclass is enough to build the generic panel for the test.
        RouteResultPanel<RouteResultViewBase, Object> panel = new RouteResultPanel<RouteResultViewBase, Object>() {
        };
        panel.vehicleType = 1;
        panel.vehicleTag = "car";
        panel.centerPanel = new CenterPanel<>(center);
        // The panel must be registered for BNRRSceneSwitchBean, or the posts below would not reach
        // it.
        MessageCenter.getInstance().register(panel, BNRRSceneSwitchBean.class);

        ItemInfo item = new ItemInfo();
        panel.updateCenterPanel(item);
        // The center panel keeps the very ItemInfo passed in.
        assertSame(item, panel.centerPanel.itemInfo);
        // A switch to the panel's own vehicle type, 1, leaves the center visible; a switch to type
        // 2 hides it with GONE.
        MessageCenter.getInstance().post(new BNRRSceneSwitchBean(1));
        assertEquals(View.VISIBLE, center.getVisibility());
        MessageCenter.getInstance().post(new BNRRSceneSwitchBean(2));
        assertEquals(View.GONE, center.getVisibility());
    }

    @Test
    public void tabBarSelectsTheClickedTab() {
        Application app = RuntimeEnvironment.getApplication();
        BNRRMultiTabsBar bar = new BNRRMultiTabsBar(app);
        TabItemHolder[] holders = new TabItemHolder[3];
        for (int i = 0; i < 3; i++) {
            TextView tab = new TextView(app);
            // Each tab's tag holds its position, and the bar itself is every tab's click listener.
            tab.setTag(i);
            tab.setOnClickListener(bar);
            bar.addView(tab);
            holders[i] = new TabItemHolder(tab);
        }
        // The holders are set before any click, one per tab in the same order.
        bar.mTabItemHolders = holders;
        // Without a listener a click selects nothing.
        bar.getChildAt(2).performClick();
        assertFalse(bar.getChildAt(2).isSelected());

        List<Integer> clicked = new ArrayList<>();
        bar.setTabClickListener((v, position) -> clicked.add(position));
        bar.getChildAt(2).performClick();
        // With a listener set, a click moves currentIndex to the clicked tag, selects only that
        // tab and passes its position on; clicking 2 and then 0 yields [2, 0].
        assertEquals(2, bar.currentIndex);
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        bar.getChildAt(0).performClick();
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
        assertEquals("[2, 0]", clicked.toString());
    }
}
