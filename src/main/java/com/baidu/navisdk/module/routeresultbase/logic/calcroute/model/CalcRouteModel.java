package com.baidu.navisdk.module.routeresultbase.logic.calcroute.model;

import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsProvider;
import com.baidu.navisdk.module.yellowtips.model.YellowTipsModel;

/** The route calculation of a route-result page, with the yellow tips shown over its result. */
public class CalcRouteModel {
    public final YellowTipsModel yellowTipsModel;

    public CalcRouteModel(YellowTipsProvider provider) {
        yellowTipsModel = new YellowTipsModel(provider);
    }
}
