package com.baidu.navisdk.module.motorbike.logic.maplayer;

/** The map layers of the motorbike route-result page (drawn by the map engine). */
public class MotorMapLayer {
}
