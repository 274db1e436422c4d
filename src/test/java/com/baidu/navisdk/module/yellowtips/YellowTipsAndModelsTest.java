/*
 * Covers the yellow tips model and tip items, then a few small helpers: the team invite text, page
 * jumps through a callback, and the reset of the event panel data. Tips are built by the tip
 * helper with a priority, a type and a banner text, and sorted with the model's own comparator.
 * The second test checks that page jumps fail until a callback is set, and that the callback then
 * receives the page type, the bundle and the extra arguments.
 */
package com.baidu.navisdk.module.yellowtips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.baidu.navisdk.module.locationshare.utils.ShareMessageUtils;
import com.baidu.navisdk.module.page.PageJumpManager;
import com.baidu.navisdk.module.ugc.eventdetails.model.DetailsModel;
import com.baidu.navisdk.module.ugc.eventdetails.model.FixedPanelDataModel;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsProvider;
import com.baidu.navisdk.module.yellowtips.model.RouteCarYBannerInfo;
import com.baidu.navisdk.module.yellowtips.model.TipItem;
import com.baidu.navisdk.module.yellowtips.model.YellowTipsModel;
import com.baidu.navisdk.module.yellowtips.model.config.ContentClickConfig;
import com.baidu.navisdk.module.yellowtips.model.config.SingleYBannerConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YellowTipsAndModelsTest {

    /**
     * Builds a tip with the given priority and type and a banner info holding the text, the three
     * things the sort and equality checks look at.
     */
    private static TipItem tip(int priority, int type, String text) {
        TipItem item = new TipItem();
        item.priority = priority;
        item.tipType = type;
        item.routeCarYBannerInfo = new RouteCarYBannerInfo();
        item.routeCarYBannerInfo.text = text;
        return item;
    }

    @Test
    public void yellowTipsModelStartsFromItsProviderAndSortsTipsByPriority() {
        // The provider's interval, text and ready flag are copied into the model when it is built.
        YellowTipsModel model = new YellowTipsModel(new YellowTipsProvider() {
            @Override
            public int getInterval() {
                return 3000;
            }

            @Override
            public String getText() {
                return "路线已更新";
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });
        // A model built from the provider starts with three groups.
        assertEquals(3, model.groups.size());
        assertEquals(3000, model.interval);
        assertEquals("路线已更新", model.text);
        assertTrue(model.ready);
        // Without a provider the interval is 0 and the text is empty rather than null.
        YellowTipsModel byDefault = new YellowTipsModel();
        assertEquals(0, byDefault.interval);
        assertEquals("", byDefault.text);

        List<TipItem> tips = new ArrayList<>(Arrays.asList(tip(5, 1, "a"), tip(2, 1, "b"), tip(9, 2, "c")));
        // The comparator orders by ascending priority: 5, 2, 9 becomes 2, 5, 9, so "b" comes first
        // and "c" last.
        Collections.sort(tips, model.itemComparator);
        assertEquals("b", tips.get(0).routeCarYBannerInfo.text);
        assertEquals("c", tips.get(2).routeCarYBannerInfo.text);
        // Equal tips differ only in what equality leaves out, such as the priority.
        assertEquals(tip(1, 1, "a"), tip(7, 1, "a"));
        // The text is part of equality, so two tips with the same type and priority but different
        // text are not equal.
        assertFalse(tip(1, 1, "a").equals(tip(1, 1, "b")));

        // A new tip carries the null-object config rather than null, and its click config is the
        // shared ContentClickConfig.Null.
        SingleYBannerConfigs.SingleYBannerConfig config = new TipItem().mSingleYBannerConfig;
        assertTrue(config instanceof SingleYBannerConfigs.NullSingleYBannerConfig);
        assertSame(ContentClickConfig.Null, config.contentClickConfig);
        // toString names each sub-config, all of them Null for this default.
        assertEquals("NullSingleYBannerConfig{mContentClickConfig=Null, mCloseShowConfig=Null, mIconShowConfig=Null, "
                + "mQuickCloseConfig=Null, mFontBoldConfig=Null}", config.toString());
    }

    @Test
    public void inviteTextPageJumpsAndEventPanelReset() {
        // The invite text places the given name after the @ and the code inside the brackets of a
        // fixed template.
        assertEquals("进入百度地图组队出行，输入口令【r8o0】加入队伍@ZZZ在等你哦。记得升级到最新版百度地图(10.12.0及以上)",
                ShareMessageUtils.buildTeamInviteText("ZZZ", "r8o0"));

        PageJumpManager jumps = PageJumpManager.getInstance();
        // Without a callback a jump is refused.
        assertFalse(jumps.jumpTo(3, null));
        List<Object> jumped = new ArrayList<>();
        // The callback receives the page type, the bundle and the varargs in that order, which the
        // joined list checks.
        jumps.setCallback((pageType, params, args) -> jumped.addAll(Arrays.asList(pageType, params.getString("poi"), args[0])));
        Bundle params = new Bundle();
        params.putString("poi", "加油站");
        assertTrue(jumps.jumpTo(3, params, "from-light-navi"));
        assertEquals("[3, 加油站, from-light-navi]", jumped.toString());

        FixedPanelDataModel panel = new FixedPanelDataModel();
        panel.title = "事故";
        panel.detailLabels = new String[] {"占道"};
        panel.showAvoidCongestionBtn = true;
        panel.source = new DetailsModel.SourceInfo();
        panel.source.name = "车主上报";
        DetailsModel.SourceInfo source = panel.source;
        // reset clears the title, the labels and the button flag, keeps the same source object and
        // clears that object's name in place.
        panel.reset();
        assertNull(panel.title);
        assertArrayEquals(null, panel.detailLabels);
        assertFalse(panel.showAvoidCongestionBtn);
        assertSame(source, panel.source);
        assertNull(source.name);
    }
}
