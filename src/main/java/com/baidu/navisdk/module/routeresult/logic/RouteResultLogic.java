/*
 * Exposes the base logic's state as RouteResultState and forwards setRouteFlag into that state's
 * flagOverride, doing nothing while state is null.
 */
package com.baidu.navisdk.module.routeresult.logic;

import com.baidu.navisdk.module.routeresultbase.logic.RouteResultBaseLogic;

public class RouteResultLogic extends RouteResultBaseLogic<Object, RouteResultState> {

    public RouteResultState getParams() {
        return state;
    }

    @Override
    public void setRouteFlag(boolean value) {
        if (state != null) {
            state.setFlagOverride(value);
        }
    }
}
