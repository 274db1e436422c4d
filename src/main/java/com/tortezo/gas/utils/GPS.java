package com.tortezo.gas.utils;

/**
 * A latitude/longitude pair in degrees.
 */
public class GPS {
    public double lat;
    public double lon;

    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
