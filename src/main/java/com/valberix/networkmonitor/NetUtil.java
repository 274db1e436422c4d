/*
 * Declares an empty public class with no fields or methods.
 */
package com.valberix.networkmonitor;

public class NetUtil {
}
