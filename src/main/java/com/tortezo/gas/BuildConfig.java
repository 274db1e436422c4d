package com.tortezo.gas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
