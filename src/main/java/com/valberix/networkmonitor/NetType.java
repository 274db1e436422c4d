package com.valberix.networkmonitor;

/**
 * The kind of network the device is on; NOME when it has none.
 */
public enum NetType {
    WIFI, MOBILE, NOME
}
