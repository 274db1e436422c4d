package com.baidu.navisdk.asr.sceneguide.stratgies;

/** A rule of the scene guide, told when a page is entered or left and when its scene resumes. */
public interface SceneStrategy {
    void onResume(int reason);

    void onEnterPage(int pageType);

    void onExitPage(int pageType);
}
