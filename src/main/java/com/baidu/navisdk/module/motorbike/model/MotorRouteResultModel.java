package com.baidu.navisdk.module.motorbike.model;

import com.baidu.navisdk.module.routeresultbase.model.BaseModel;

/** The model of the motorbike route-result page's vehicle panel. */
public class MotorRouteResultModel extends BaseModel {
}
