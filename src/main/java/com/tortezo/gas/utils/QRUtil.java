/*
 * Empty class with no fields, methods or declared constructor.
 */
package com.tortezo.gas.utils;

public class QRUtil {
}
