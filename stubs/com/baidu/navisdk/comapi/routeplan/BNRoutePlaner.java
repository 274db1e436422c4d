// Stand-in for the navigation engine's route planner (route planning runs in the native engine).
// It plans nothing itself: it records each route asked for, in its own model and in the SDK's
// RoutePlanModel, and keeps the modes and the preference it is given.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanModel;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanNodePair;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanParams;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanRequest;
import com.baidu.navisdk.model.modelfactory.ModelFactory;

public class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    private final RoutePlanModel routePlanModel = new RoutePlanModel();
    private int calcMode;
    private int routePlanMode;
    private int preference;
    private RoutePlanRequest lastRequest;

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    public void setCalcMode(int mode) {
        calcMode = mode;
    }

    public void setRoutePlanMode(int mode) {
        routePlanMode = mode;
    }

    public int getCalcPreference(int mode) {
        return preference;
    }

    public void calcRoute(RoutePlanRequest request, boolean clearOld) {
        lastRequest = request;
        routePlanModel.setNodePair(new RoutePlanNodePair(request.startNode, request.endNode));
        ((com.baidu.navisdk.model.modelfactory.RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel"))
                .setNodes(request.startNode, request.endNode);
    }

    public void calcRoute(RoutePlanParams params) {
        preference = params.preference;
        calcMode = params.calcMode;
        calcRoute(params, true);
    }

    public RoutePlanModel getRoutePlanModel() {
        return routePlanModel;
    }

    /** The last route asked for, with its via nodes. */
    public RoutePlanRequest getLastRequest() {
        return lastRequest;
    }
}
