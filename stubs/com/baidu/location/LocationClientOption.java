package com.baidu.location;

/**
 * Stand-in for the location SDK (a device service, not served): the client's options. Only the
 * coordinate type matters to the stand-in's single last-known fix; the others are not needed.
 */
public class LocationClientOption {
    /** "bd09ll": fixes in BD-09; unset: as Android gives them (WGS-84). */
    String coorType;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setNeedDeviceDirect(boolean needDirect) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
