package com.baidu.navisdk.commute.core.services.routeplan;

/** The commute page's route planning, which the page switches on when a route must be planned anew. */
public class RoutePlanService {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
