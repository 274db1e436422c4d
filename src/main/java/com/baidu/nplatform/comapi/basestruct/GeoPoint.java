/*
 * Holds integer coordinates in millionths of a degree. Both start at Integer.MIN_VALUE, which
 * isValid rejects, so a point built without arguments stays invalid until both are set.
 */
package com.baidu.nplatform.comapi.basestruct;

/** A point as longitude and latitude in millionths of a degree; unset coordinates are invalid. */
public class GeoPoint {
    private int longitudeE6 = Integer.MIN_VALUE;
    private int latitudeE6 = Integer.MIN_VALUE;

    public GeoPoint() {
    }

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public boolean isValid() {
        // Casting to long before abs is needed: as an int, Math.abs(Integer.MIN_VALUE) stays
        // negative and would pass the bound, while as a long it is 2147483648.
        return Math.abs((long) longitudeE6) <= 180000000L && Math.abs((long) latitudeE6) <= 90000000L;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public void setLongitudeE6(int longitudeE6) {
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public void setLatitudeE6(int latitudeE6) {
        this.latitudeE6 = latitudeE6;
    }

    @Override
    public String toString() {
        return "GeoPoint(" + longitudeE6 + ", " + latitudeE6 + ")";
    }
}
