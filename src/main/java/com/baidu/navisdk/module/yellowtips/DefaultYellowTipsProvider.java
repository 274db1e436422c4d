package com.baidu.navisdk.module.yellowtips;

import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsProvider;

/** The starting values of the yellow tips: no text yet, no wait between tips, ready to show. */
public class DefaultYellowTipsProvider implements YellowTipsProvider {
    @Override
    public int getInterval() {
        return 0;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
