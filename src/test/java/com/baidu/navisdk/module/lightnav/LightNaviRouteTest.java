/*
 * Drives the light-navigation via-point flow against the route planner singleton. A GPS fix is
 * installed so a start can be built, a first route to an end is planned, and then
 * NearbySearchController adds and removes via points while the test reads back the request the
 * planner last received. The page controller's handler records what is posted to the page, so the
 * order of messages can be checked once the main looper is idled. The planner, the page controller
 * and ViaNodeRepository are singletons, so each step starts from the state left by the step before
 * it.
 */
package com.baidu.navisdk.module.lightnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanRequest;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.module.lightnav.controller.LightCalRouteController;
import com.baidu.navisdk.module.lightnav.controller.LightNaviController;
import com.baidu.navisdk.module.lightnav.controller.NearbySearchController;
import com.baidu.navisdk.module.lightnav.msg.LightNaviMsg;
import com.baidu.navisdk.module.nearbysearch.model.ViaNodeRepository;
import com.baidu.navisdk.module.routepreference.RoutePrefSettings;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LightNaviRouteTest {

    /**
     * Joins the via node names of a request in list order, such as "[C, B, A]", so one string
     * comparison checks both order and count.
     */
    private static String names(RoutePlanRequest request) {
        List<String> names = new ArrayList<>();
        for (RoutePlanNode node : request.viaNodes) {
            names.add(node.mName);
        }
        return names.toString();
    }

    /** The host's light-navigation page: a route to an end is planned, then via points are added from the nearby search and removed. */
    @Test
    public void viaPointsAreAddedUpToThreeAndRemovedThroughTheRoutePlanner() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.getInstance().setContext(app);
        // Without a car position no request is built.
        assertNull(LightCalRouteController.buildNormalRoutePlanRequest());

        // The permission plus a last known GPS fix give the request a car position; the start
        // longitude checked later, 116400000, is this fix's 116.4 degrees times one million.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // A first plan to "end" gives the via-point changes an end to route to; every rebuilt
        // request below is expected to keep "end" as its end node.
        RoutePlanRequest route = new RoutePlanRequest();
        route.startNode = new RoutePlanNode(new GeoPoint(116400000, 39900000), 3, "start", null);
        route.endNode = new RoutePlanNode(new GeoPoint(116500000, 40000000), 1, "end", null);
        BNRoutePlaner.getInstance().calcRoute(route, true);

        List<Object> toPage = new ArrayList<>();
        LightNaviController page = LightNaviController.getInstance();
        page.context = app;
        // Records each message the page receives: a LightNaviMsg adds its msgType, and anything
        // else adds the integer "type" from its data bundle, so the expected sequence reads like
        // "bundle type 4, 18".
        page.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                toPage.add(msg.obj instanceof LightNaviMsg ? ((LightNaviMsg) msg.obj).msgType : "bundle type " + msg.getData().getInt("type"));
            }
        };
        // The nearby-search controller is wired by hand with the application and a fresh message
        // sender before any via point is changed.
        NearbySearchController nearby = new NearbySearchController();
        nearby.context = app;
        nearby.msgSender = new com.baidu.navisdk.module.lightnav.msg.LightNaviMsgSender();

        // The first via point replans at once: the request starts from the car fix named 我的位置 ("my
        // location"), keeps the earlier end, carries profile 41, and panelState stays 0 while the
        // via list grows.
        nearby.onChangeViaNode(new GeoPoint(116410000, 39910000), "A", "uid-a");
        RoutePlanRequest asked = BNRoutePlaner.getInstance().getLastRequest();
        assertEquals("我的位置", asked.startNode.mName);
        assertEquals(116400000, asked.startNode.mGeoPoint.getLongitudeE6());
        assertEquals("end", asked.endNode.mName);
        assertEquals(41, asked.profile);
        assertEquals("[A]", names(asked));
        assertEquals(0, page.panelState);
        // Each new via point goes to the front of the list, so after B and then C the order is [C,
        // B, A].
        nearby.onChangeViaNode(new GeoPoint(116420000, 39920000), "B", null);
        nearby.onChangeViaNode(new GeoPoint(116430000, 39930000), "C", null);
        assertEquals("[C, B, A]", names(BNRoutePlaner.getInstance().getLastRequest()));

        // A fourth via point is refused: no route is asked for, the user is told why.
        page.onStartCalcRoute();
        // page.onStartCalcRoute() just above marks the page as calculating; the refused fourth
        // point must end that state, and the last request stays the three-point one.
        nearby.onChangeViaNode(new GeoPoint(116440000, 39940000), "D", null);
        assertEquals("[C, B, A]", names(BNRoutePlaner.getInstance().getLastRequest()));
        assertEquals("最多只能添加3个途经点", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isCalculatingRoute());

        // The same point again removes it.
        nearby.onChangeViaNode(new GeoPoint(116420000, 39920000), "B", null);
        // Removing B keeps the others in their order; the repository now holds two nodes, and
        // panelState becomes 1 after the removal.
        assertEquals("[C, A]", names(BNRoutePlaner.getInstance().getLastRequest()));
        assertEquals(2, ViaNodeRepository.INSTANCE.getViaNodes().size());
        assertEquals(1, page.panelState);
        // Nothing reaches the page handler until the main looper runs, so the messages from all
        // five via-point changes are checked together, in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[bundle type 4, 18, bundle type 4, 18, bundle type 4, 18, bundle type 4, 19, bundle type 4]", toPage.toString());

        // A recalculation along the same vias, with the planner's preference kept as the route preference.
        assertTrue(LightCalRouteController.startRouteCalc(0, 1));
        // After startRouteCalc(0, 1) the request still carries [C, A] but has profile 1, and the
        // planner's calculation preference for 1 must equal the saved route preference.
        asked = BNRoutePlaner.getInstance().getLastRequest();
        assertEquals("[C, A]", names(asked));
        assertEquals(1, asked.profile);
        assertEquals(BNRoutePlaner.getInstance().getCalcPreference(1), RoutePrefSettings.getInstance().getPreferValue());
    }
}
