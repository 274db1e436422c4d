package com.baidu.navisdk.module.pronavi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A highway facility ahead, as the guidance engine reports it: its type (1 toll station, 2 entrance,
 * 3 and 5 exits, others service areas), the service types it offers (single bits), the remaining
 * distance and its unit as shown, the exit code and whether the user subscribed to it.
 */
public class ServiceAreaModel {
    public String id;
    public int type;
    public String name;
    public String exitCode;
    public String remainDist;
    public String remainDistUnit;
    public List<Integer> serviceTypes = new ArrayList<>();
    public boolean subscribed;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getExitCode() {
        return exitCode;
    }

    public String getRemainDist() {
        return remainDist;
    }

    public String getRemainDistUnit() {
        return remainDistUnit;
    }

    public List<Integer> getServiceTypes() {
        return serviceTypes;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
