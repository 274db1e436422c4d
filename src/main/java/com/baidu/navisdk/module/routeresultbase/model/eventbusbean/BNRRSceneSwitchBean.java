package com.baidu.navisdk.module.routeresultbase.model.eventbusbean;

/** Posted on MessageCenter when the route-result page switches to the scene of another vehicle type. */
public class BNRRSceneSwitchBean {
    private final int type;

    public BNRRSceneSwitchBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
