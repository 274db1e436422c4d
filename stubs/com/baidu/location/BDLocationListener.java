package com.baidu.location;

/**
 * Stand-in for the location SDK (a device service, not served): receives the fixes a
 * {@link LocationClient} reports.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
