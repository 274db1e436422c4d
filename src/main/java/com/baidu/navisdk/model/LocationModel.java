package com.baidu.navisdk.model;

/** Where the user is: the city that the location engine last reported (none until it does). */
public class LocationModel {
    private static final LocationModel INSTANCE = new LocationModel();

    public String cityName = "";
    public DistrictInfo currentCity;

    public static LocationModel getInstance() {
        return INSTANCE;
    }

    public String getCityName() {
        return cityName;
    }

    public DistrictInfo getCurrentCity() {
        return currentCity;
    }

    public static class DistrictInfo {
        public int cityId;
    }
}
