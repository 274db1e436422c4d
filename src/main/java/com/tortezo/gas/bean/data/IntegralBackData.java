/*
 * Declares an empty class with no fields or methods.
 */
package com.tortezo.gas.bean.data;

public class IntegralBackData {
}
