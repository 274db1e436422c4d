package com.valberix.networkmonitor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
