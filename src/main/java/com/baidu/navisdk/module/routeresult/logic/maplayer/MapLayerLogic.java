package com.baidu.navisdk.module.routeresult.logic.maplayer;

/** The map layers of the car route-result page (drawn by the map engine). */
public class MapLayerLogic {
}
