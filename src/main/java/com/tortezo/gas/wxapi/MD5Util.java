/*
 * Declares an empty class with no fields or methods.
 */
package com.tortezo.gas.wxapi;

public class MD5Util {
}
