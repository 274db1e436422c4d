/*
 * Its only constructor always throws UnsupportedOperationException, so no instance can be created.
 */
package com.tortezo.gas.utils;

public class DensityUtil {
    public DensityUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
}
