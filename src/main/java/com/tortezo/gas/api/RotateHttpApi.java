/*
 * An empty Retrofit interface that declares no requests yet.
 */
package com.tortezo.gas.api;

public interface RotateHttpApi {
}
