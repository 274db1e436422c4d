package com.baidu.navisdk.module.routeresult.logic.maplayer.model;

/** The state of the car route-result page's map layers. */
public class MapLayerModel {
}
