package com.cretin.www.clearedittext;

public final class BuildConfig {
}
