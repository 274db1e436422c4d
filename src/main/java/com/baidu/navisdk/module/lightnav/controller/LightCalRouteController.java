/*
 * Builds route-plan requests for light navigation from the car position, the stored via nodes and
 * the planned end node, then starts calculations with them. getCarGeoPoint tries the current
 * location, then the last location, then the guidance engine's car point.
 * buildNormalRoutePlanRequest returns null when there is no valid car point or end node, and each
 * calculation method then returns false. onCalcOtherResult clears LightNaviController's
 * calculating flag once a calculation reports finished.
 */
package com.baidu.navisdk.module.lightnav.controller;

import android.os.Bundle;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanRequest;
import com.baidu.navisdk.debug.SDKDebugFileUtil;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.nearbysearch.model.ViaNodeModel;
import com.baidu.navisdk.module.nearbysearch.model.ViaNodeRepository;
import com.baidu.navisdk.module.routepreference.RoutePrefSettings;
import com.baidu.navisdk.ui.routeguide.RouteGuideController;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.logic.CarLocationManager;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class LightCalRouteController {

    public static GeoPoint getCarGeoPoint() {
        GeoPoint ptCar = new GeoPoint();
        GeoPoint ptCar1 = CarLocationManager.getInstance().getCurrentPoint();
        // Each fallback runs only while the point is still null or invalid.
        if (ptCar1 == null || !ptCar1.isValid()) {
            ptCar1 = CarLocationManager.getInstance().getLastPoint();
        }
        if (ptCar1 == null || !ptCar1.isValid()) {
            // fall back to the car position held by the guidance engine
            int[] carPosX = {0};
            int[] carPosY = {0};
            // The engine writes into one-element arrays, and a zero in either coordinate counts as
            // no position. For example, if the engine returns true with x = 0, the point stays as
            // it was, possibly null or invalid, so callers must check it.
            if (BNRouteGuider.getInstance().getCarPoint(carPosX, carPosY) && carPosX[0] != 0 && carPosY[0] != 0) {
                LogUtil.e("BNLightCalRouteControll", "getCarGeoPoint. Engine(guidance_control) value is valid");
                // An invalid point left over from the earlier lookups is overwritten in place
                // rather than replaced.
                if (ptCar1 == null) {
                    ptCar1 = new GeoPoint();
                }
                ptCar1.setLongitudeE6(carPosX[0]);
                ptCar1.setLatitudeE6(carPosY[0]);
            }
        }
        return ptCar1;
    }

    public static RoutePlanRequest buildNormalRoutePlanRequest() {
        RoutePlanRequest requestV2 = new RoutePlanRequest();
        GeoPoint carPt = getCarGeoPoint();
        if (carPt == null || !carPt.isValid()) {
            return null;
        }
        RoutePlanModel mRoutePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
        // The start node is the car point, with type 3 and a fixed display name.
        requestV2.startNode = new RoutePlanNode(carPt, 3, "\u6211\u7684\u4f4d\u7f6e", null);
        requestV2.startNode.mNodeType = 3;
        if (requestV2.viaNodes == null) {
            requestV2.viaNodes = new ArrayList<>();
        }
        // Stored via nodes follow the start node in their stored order; a null repository list
        // leaves the request with none.
        if (ViaNodeRepository.INSTANCE.getViaNodes() != null) {
            requestV2.viaNodes.addAll(ViaNodeRepository.INSTANCE.getViaNodes());
        }
        RoutePlanNode endNode = mRoutePlanModel.getEndNode();
        requestV2.endNode = endNode;
        // The request shares the node object held by RoutePlanModel, so setting mNodeType below
        // also changes that model's end node.
        if (endNode == null) {
            SDKDebugFileUtil.getInstance().addCoreLog("CoreLog_Common: ", "getNormalRPRequest return endNode is null");
            return null;
        }
        requestV2.endNode.mNodeType = 1;
        // Defaults are profile 2 and strategy 0; each calculation method may override them.
        requestV2.profile = 2;
        requestV2.strategy = 0;
        requestV2.extraData = null;
        return requestV2;
    }

    public static boolean startRouteCalc(int routeStrategy, int profile) {
        RoutePlanRequest requestV2 = buildNormalRoutePlanRequest();
        if (requestV2 == null) {
            return false;
        }
        requestV2.strategy = routeStrategy;
        requestV2.profile = profile;
        // Guidance state is reset before the planner is put into calc mode 1 and the calculation
        // starts.
        RouteGuideController.getInstance().reset();
        BNRoutePlaner.getInstance().setCalcMode(1);
        BNRoutePlaner.getInstance().calcRoute(requestV2, true);
        // Only strategy 0 saves the planner's mode-1 calc preference into the route preference
        // settings; any other strategy leaves the saved preference untouched.
        if (routeStrategy == 0) {
            RoutePrefSettings.getInstance().setPreference(BNRoutePlaner.getInstance().getCalcPreference(1));
        }
        return true;
    }

    public static boolean addViaPointToCalcRoute(GeoPoint geoPoint, String name, int profile, String uid) {
        RoutePlanRequest requestV2 = buildNormalRoutePlanRequest();
        if (requestV2 == null) {
            return false;
        }
        // A profile of zero or less keeps the default of 2.
        if (profile > 0) {
            requestV2.profile = profile;
        }
        RoutePlanNode viaNode = new RoutePlanNode(geoPoint, 1, null, null);
        viaNode.mName = name;
        viaNode.mNodeType = 1;
        viaNode.setUID(uid);
        // The new via point goes ahead of the stored ones. For example, stored [A, B] becomes
        // [new, A, B].
        requestV2.viaNodes.add(0, viaNode);
        requestV2.extras = new Bundle();
        // The same extras flag, set to false, is also used when a via point is removed.
        requestV2.extras.putBoolean("force_clear_last_route_plan_node", false);
        StringBuilder append = new StringBuilder().append("addViaPtToCalcRoute() --> viaNodes.size() = ");
        int i = 0;
        if (requestV2.viaNodes != null) {
            i = requestV2.viaNodes.size();
        }
        LogUtil.e("BNLightCalRouteControll", append.append(i).toString());
        LogUtil.e("BNLightCalRouteControll", "addViaPtToCalcRoute() --> requestV2 = " + requestV2.toString());
        BNRoutePlaner.getInstance().setCalcMode(1);
        BNRoutePlaner.getInstance().calcRoute(requestV2, true);
        return true;
    }

    /**
     * The end of a route calculation that light navigation asked for without a new route (0: the
     * search was cancelled, 1: the via point was refused): another calculation may start.
     */
    public static void onCalcOtherResult(int result, boolean finished, int routeIndex, Object data) {
        LogUtil.e("BNLightCalRouteControll", "onCalcOtherResult() --> result = " + result + ", finished = " + finished);
        if (finished) {
            // Only a finished result clears the flag; an unfinished one is just logged.
            LightNaviController.getInstance().calculating = false;
        }
    }

    public static boolean removeViaPointFromCalcRoute(GeoPoint geoPoint, int profile) {
        LogUtil.e("BNLightCalRouteControll", "removeViaPtToCalcRoute() --> geoPoint = " + (geoPoint == null ? "null" : geoPoint.toString()));
        RoutePlanRequest requestV2 = buildNormalRoutePlanRequest();
        if (requestV2 == null) {
            LogUtil.e("BNLightCalRouteControll", "removeViaPtToCalcRoute --> requestV2 is null!!!");
            return false;
        }
        if (profile > 0) {
            requestV2.profile = profile;
        }
        // The match is looked up in the repository through a ViaNodeModel built from the point. If
        // the list is empty or nothing matches, the calculation still starts with the stored via
        // nodes unchanged.
        if (requestV2.viaNodes != null && requestV2.viaNodes.size() > 0) {
            LogUtil.e("BNLightCalRouteControll", "removeViaPtToCalcRoute --> before remove via, request is " + requestV2.toString());
            ViaNodeModel viaNodeModel = ViaNodeRepository.INSTANCE.findViaNode(new ViaNodeModel(geoPoint));
            if (viaNodeModel != null) {
                requestV2.viaNodes.remove(viaNodeModel);
            }
        }
        requestV2.extras = new Bundle();
        requestV2.extras.putBoolean("force_clear_last_route_plan_node", false);
        // Removal uses calc mode 3, whereas startRouteCalc and addViaPointToCalcRoute use mode 1.
        BNRoutePlaner.getInstance().setCalcMode(3);
        BNRoutePlaner.getInstance().calcRoute(requestV2, true);
        return true;
    }
}
