/*
 * Checks three things: that a strategy registered with the guide manager hears page enter and
 * exit, that a scene added to the manager carries the manager's config inside a
 * DefaultSceneConfig, and that resume acts only on a paused scene. Every strategy and scene call
 * is logged into one list, and the final list fixes their order.
 */
package com.baidu.navisdk.asr.sceneguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.baidu.navisdk.asr.sceneguide.interfaces.SceneGuideConfig;
import com.baidu.navisdk.asr.sceneguide.stratgies.SceneStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/** The host's part: it configures the guide, registers its strategies and scenes, and reports pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneGuideManagerTest {

    @Test
    public void pagesReachTheStrategiesAndOnlyAPausedSceneResumes() {
        List<String> calls = new ArrayList<>();
        SceneStrategy strategy = new SceneStrategy() {
            @Override
            public void onResume(int reason) {
                calls.add("resume " + reason);
            }

            @Override
            public void onEnterPage(int pageType) {
                calls.add("enter " + pageType);
            }

            @Override
            public void onExitPage(int pageType) {
                calls.add("exit " + pageType);
            }
        };
        SceneGuideManager manager = SceneGuideManager.getInstance();
        SceneGuideConfig config = new SceneGuideConfig() {
        };
        manager.setConfig(config);
        manager.getStrategyManager().strategies.add(strategy);
        AsrScene scene = new AsrScene() {
            @Override
            public void onEnter() {
                calls.add("scene entered");
                state = SceneState.START;
            }
        };
        scene.strategies.add(strategy);
        manager.getScenes().add(scene);
        // By this point, the scene's sceneConfig is a DefaultSceneConfig holding the very config
        // object given to setConfig.
        assertSame(config, ((DefaultSceneConfig) scene.sceneConfig).config);

        manager.getStrategyManager().enterPage(3);
        manager.getStrategyManager().exitPage(3);
        scene.resume();
        // A scene that was never entered stays INVALID on resume, and nothing is logged for it.
        assertEquals(SceneState.INVALID, scene.state);
        // An observed Observable's notice re-enters the scene.
        scene.update(new Observable(), null);
        scene.state = SceneState.PAUSE;
        scene.resume();
        // From PAUSE, resume brings the scene back to START.
        assertEquals(SceneState.START, scene.state);
        scene.resume();
        // Of the three resumes, only one logged an entry: it came after the scene was entered and
        // carried reason 2.
        assertEquals("[enter 3, exit 3, scene entered, resume 2]", calls.toString());
    }
}
