package com.baidu.navisdk.module.yellowtips.model.config;

/** A setting of a single yellow banner; Null is the banner's default. */
public enum FontBoldConfig {
    Null
}
