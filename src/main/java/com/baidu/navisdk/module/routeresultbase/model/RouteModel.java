package com.baidu.navisdk.module.routeresultbase.model;

/** A model of the route-result pages, kept by ModelProvider one per type. */
public interface RouteModel {
}
