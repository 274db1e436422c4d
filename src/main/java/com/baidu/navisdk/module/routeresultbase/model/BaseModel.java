package com.baidu.navisdk.module.routeresultbase.model;

/** The superclass of the route-result pages' own models; made by ModelProvider through its no-argument constructor. */
public class BaseModel implements RouteModel {
}
