package com.baidu.navisdk.commute.core.interfaces;

/** The commute guidance core that the host hands to the UI: it decides from the commute text. */
public interface CommuteCore {
    boolean isNeedReCalcRoute(String commuteText);

    boolean isGuideReady(String commuteText);
}
