/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.tortezo.gas.bean.data;

public class OrderAirCancelData {
}
