package com.baidu.navisdk.comapi.routeplan.v2;

/** A route plan request with the entry it comes from, the calculation mode and the preference. */
public class RoutePlanParams extends RoutePlanRequest {
    public int entryType;
    public int calcMode;
    public int preference;
}
