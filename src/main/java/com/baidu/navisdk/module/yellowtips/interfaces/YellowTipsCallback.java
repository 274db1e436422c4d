package com.baidu.navisdk.module.yellowtips.interfaces;

/** Hears what becomes of a yellow tip that a page asked to show. */
public interface YellowTipsCallback {
}
