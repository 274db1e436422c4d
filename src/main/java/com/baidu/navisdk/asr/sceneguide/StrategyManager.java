/*
 * Sends page enter and exit events to each registered scene strategy, in list order.
 */
package com.baidu.navisdk.asr.sceneguide;

import com.baidu.navisdk.asr.sceneguide.stratgies.SceneStrategy;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;

public class StrategyManager {

    public ArrayList<SceneStrategy> strategies = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void enterPage(int pageType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("XDVoice_sceneBNAsrStrategiesManager", "enterPage(), pageType = " + pageType);
        }
        // Loops over a shallow copy so a strategy may add or remove strategies inside its callback
        // without a ConcurrentModificationException; such changes apply from the next event.
        ArrayList<SceneStrategy> copyStrategies = (ArrayList<SceneStrategy>) strategies.clone();
        for (SceneStrategy strategy : copyStrategies) {
            strategy.onEnterPage(pageType);
        }
    }


    @SuppressWarnings("unchecked")
    public void exitPage(int pageType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("XDVoice_sceneBNAsrStrategiesManager", "enterPage(), pageType = " + pageType);
        }
        // The copy is taken for the same reason as in enterPage.
        ArrayList<SceneStrategy> copyStrategies = (ArrayList<SceneStrategy>) strategies.clone();
        for (SceneStrategy strategy : copyStrategies) {
            strategy.onExitPage(pageType);
        }
    }

}
