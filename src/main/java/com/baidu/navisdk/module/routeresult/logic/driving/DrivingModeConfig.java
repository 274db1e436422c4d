/*
 * Wraps a DrivingModeParams that fills itself from cloud configuration as soon as this config is
 * constructed; loaded starts false.
 */
package com.baidu.navisdk.module.routeresult.logic.driving;

import com.baidu.navisdk.module.routeresultbase.logic.driving.DrivingModeBaseParams;

public class DrivingModeConfig extends DrivingModeBaseParams {

    public DrivingModeParams params;
    public boolean loaded;

    public DrivingModeConfig() {
        loaded = false;
        params = new DrivingModeParams();
        params.loadFromCloud();
    }
}
