/*
 * Checks light-navigation helper output against fixed expectations: Chinese duration and arrival
 * texts, panel heights taken from dimension resources, the priority rule that decides which guide
 * info may show, and the spoken text and speech scene for a route recommendation. Before each test
 * the application is registered with ContextProvider. The TTS and ASR singletons are read back
 * right after the call under test.
 */
package com.baidu.navisdk.module.lightnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.module.lightnav.asr.AsrManager;
import com.baidu.navisdk.module.lightnav.asr.busi.RouteRecommendAsr;
import com.baidu.navisdk.module.lightnav.controller.GuideInfoPriorityController;
import com.baidu.navisdk.module.lightnav.utils.LightNaviSizeUtils;
import com.baidu.navisdk.module.lightnav.utils.LightNaviTimeUtils;
import com.baidu.navisdk.ui.routeguide.model.RGRouteRecommendModel;
import com.baidu.navisdk.util.common.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LightNaviUtilsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextProvider.getInstance().setContext(app);
    }

    @Test
    public void durationAndArrivalTexts() throws Exception {
        // 3700 s is 1 h 1 min 40 s and reads 1小时1分钟, so leftover seconds are dropped; 90000 s is
        // exactly 1 day 1 hour; 20 s still reads as one minute.
        assertEquals("1小时1分钟", LightNaviTimeUtils.formatDuration(3700));
        assertEquals("1天1小时", LightNaviTimeUtils.formatDuration(90000));
        assertEquals("1分钟", LightNaviTimeUtils.formatDuration(20));

        // The expected clock time is built like the arrival, now plus the offset in HH:mm; one and
        // two days ahead are named 明天 and 后天, while three days ahead only needs some non-blank day
        // word followed by a space.
        String at = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + 86400 * 1000L));
        assertEquals("预计明天" + at + "到达", LightNaviTimeUtils.formatArriveTime(86400));
        assertEquals("预计后天" + at + "到达", LightNaviTimeUtils.formatArriveTime(2 * 86400));
        assertTrue(LightNaviTimeUtils.formatArriveTime(3 * 86400).matches("预计\\S+ " + at + "到达"));
        // Across midnight is a day, though only an hour passes.
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(1, LightNaviTimeUtils.getDayDifference(full.parse("2024-03-01 23:30"), full.parse("2024-03-02 00:30")));
        // The same date gives zero even though 23 h 40 min separate 00:10 and 23:50.
        assertEquals(0, LightNaviTimeUtils.getDayDifference(full.parse("2024-03-01 00:10"), full.parse("2024-03-01 23:50")));
    }

    @Test
    public void panelSizes() {
        // The fallback height is the with-status-bar dimension minus the status bar height, so
        // both methods start from the same resource.
        Resources res = app.getResources();
        int top = res.getDimensionPixelSize(R.dimen.nsdk_light_navi_top_height_with_status);
        assertEquals(top, LightNaviSizeUtils.getTopPanelHeight(app));
        assertEquals(top - ScreenUtil.getInstance().getStatusBarHeight(app), LightNaviSizeUtils.getTopPanelHeightFallback(app));
        assertEquals(res.getDimensionPixelSize(R.dimen.nsdk_light_navi_map_bottom_margin), LightNaviSizeUtils.getMapBottomMargin(true));
    }

    @Test
    public void guideInfoOfHigherPriorityWins() {
        // After reset() a value of 50 may show; after setType(100) a higher value such as 120
        // passes and a lower one such as 50 is blocked.
        GuideInfoPriorityController priority = new GuideInfoPriorityController();
        priority.reset();
        assertTrue(priority.canShow(50));
        priority.setType(100);
        assertFalse(priority.canShow(50));
        assertTrue(priority.canShow(120));
        // 100/0 gives way to any other info, and takes over only from the lowest ones.
        priority.setTypeAndSubType(100, 0);
        assertTrue(priority.canShow(50));
        priority.setType(50);
        assertFalse(priority.canShowSubType(100, 0));
        priority.setType(-200);
        assertTrue(priority.canShowSubType(100, 0));
    }

    @Test
    public void recommendedRouteIsOfferedByVoice() {
        // Source 1 turns the tips into a question by appending ，需要切换吗？ and selects the
        // avoid_congestion scene; source 6 speaks the tips unchanged under personalize_route.
        RGRouteRecommendModel.getInstance().tips = "前方拥堵，有更快的路线";
        RGRouteRecommendModel.getInstance().source = 1;
        RouteRecommendAsr.askRouteRecommend(0, 1);
        assertEquals("前方拥堵，有更快的路线，需要切换吗？", TTSPlayerControl.getPlayingText());
        assertEquals("avoid_congestion", AsrManager.getInstance().getScene());

        RGRouteRecommendModel.getInstance().source = 6;
        RouteRecommendAsr.askRouteRecommend(0, 1);
        assertEquals("前方拥堵，有更快的路线", TTSPlayerControl.getPlayingText());
        assertEquals("personalize_route", AsrManager.getInstance().getScene());

        // The confirmation after a switch is a fixed sentence that doesn't depend on the tips set
        // above.
        RouteRecommendAsr.playSwitchRouteSuccess();
        assertEquals("已为您切换路线", TTSPlayerControl.getPlayingText());
    }
}
