package com.tortezo.baselib;

public final class BuildConfig {
}
