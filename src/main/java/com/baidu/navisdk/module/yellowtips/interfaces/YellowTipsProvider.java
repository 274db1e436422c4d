package com.baidu.navisdk.module.yellowtips.interfaces;

/** Gives a yellow-tips model its starting values. */
public interface YellowTipsProvider {
    /** Milliseconds between two tips. */
    int getInterval();

    String getText();

    boolean isReady();
}
