package com.baidu.location;

/**
 * Stand-in for the location SDK (a device service, not served): the listener base class some
 * callers extend.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {
}
