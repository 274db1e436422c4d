package com.baidu.navisdk.module.routeresultbase.logic.driving;

/** Base of the driving-mode settings of a route-result page. */
public class DrivingModeBaseParams {
}
