/*
 * Builds, once, the fixed layout of the commute page: one page, four panels and seventeen
 * component configs, each bound to a panel. Configs are indexed by name and by class;
 * ComponentCenter looks them up by class through getComponentConfig, which runs init on first use.
 * The two inner builders write into the outer maps and return the existing entry when a name
 * repeats. init is synchronized and guarded by initialized, so the layout is built only once.
 */
package com.baidu.navisdk.commute.ui.config;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.component.addrselect.CommuteAddrSelectorComponent;
import com.baidu.navisdk.commute.ui.component.addrsetting.CommuteAddrSettingComponent;
import com.baidu.navisdk.commute.ui.component.center.CommuteGuideCenterPanelComponent;
import com.baidu.navisdk.commute.ui.component.distance.CommuteDistanceErrorComponent;
import com.baidu.navisdk.commute.ui.component.level.CommuteLevelComponent;
import com.baidu.navisdk.commute.ui.component.loading.CommuteGuideBottomLoadingComponent;
import com.baidu.navisdk.commute.ui.component.loading.CommuteGuideTopLoadingComponent;
import com.baidu.navisdk.commute.ui.component.loading.CommuteRouteBottomLoadingComponent;
import com.baidu.navisdk.commute.ui.component.notify.CommuteGuideNotifyComponent;
import com.baidu.navisdk.commute.ui.component.routetab.CommuteGuideTabComponent;
import com.baidu.navisdk.commute.ui.component.routetab.CommuteRouteTabComponent;
import com.baidu.navisdk.commute.ui.component.screen.CommuteNaviSettingComponent;
import com.baidu.navisdk.commute.ui.component.top.CommuteGuideTopPanelComponent;
import com.baidu.navisdk.commute.ui.component.top.CommuteRouteTopPanelComponent;
import com.baidu.navisdk.commute.ui.component.ugc.CommuteUgcEventComponent;
import com.baidu.navisdk.commute.ui.component.ugc.CommuteUgcReportComponent;
import com.baidu.navisdk.commute.ui.component.yellowtips.CommuteSingleYellowTipsComponent;
import com.baidu.navisdk.util.common.LogUtil;

public class PageConfig {
    public PanelBuilder panelBuilder;
    public Page page;
    /**
     * All panels created by PanelBuilder, by name; page.panels holds only the ones later bound to
     * the page.
     */
    public ArrayMap<String, Panel> panels = new ArrayMap<>();
    public ComponentBuilder componentBuilder;
    /**
     * Name index that lets ComponentBuilder return an existing config for a repeated name.
     */
    public ArrayMap<String, ComponentConfig> componentsByName = new ArrayMap<>();
    /**
     * Class index consulted by getComponentConfig; two names with the same class would leave only
     * the first one here, since a repeat name never reaches the put.
     */
    public ArrayMap<Class, ComponentConfig> componentsByClass = new ArrayMap<>();
    /**
     * Volatile because getComponentConfig reads it without holding the lock.
     */
    public volatile boolean initialized;

    /**
     * Logging happens before the guard, so every call logs even after the layout is built.
     */
    public synchronized void init() {
        long initTime = 0;
        if (LogUtil.LOGGABLE) {
            initTime = System.currentTimeMillis();
            LogUtil.e("PageConfig", "initConfig --> isInitialed = " + initialized);
        }
        if (initialized) {
            return;
        }

        page = new Page("CommutePage");
        panelBuilder = new PanelBuilder();
        componentBuilder = new ComponentBuilder();
        // All four panels are created enabled.
        Panel commuteTopPanel = panelBuilder.addPanel("CommuteTopPanel", true);
        Panel commuteCenterPanel = panelBuilder.addPanel("CommuteCenterPanel", true);
        Panel commuteBottomPanel = panelBuilder.addPanel("CommuteBottomPanel", true);
        Panel commuteScreenPanel = panelBuilder.addPanel("CommuteScreenPanel", true);

        // Every config is created enabled; ComponentFactory returns null for a disabled config, so
        // passing false here hides that component.
        ComponentConfig commuteGuideTopPanelComponent = componentBuilder.addComponent("CommuteGuideTopPanelComponent", CommuteGuideTopPanelComponent.class, true);
        ComponentConfig commuteRouteTopPanelComponent = componentBuilder.addComponent("CommuteRouteTopPanelComponent", CommuteRouteTopPanelComponent.class, true);
        ComponentConfig commuteSingleYellowTipsComponent = componentBuilder.addComponent("CommuteSingleYellowTipsComponent", CommuteSingleYellowTipsComponent.class, true);

        ComponentConfig commuteLevelComponent = componentBuilder.addComponent("CommuteLevelComponent", CommuteLevelComponent.class, true);

        ComponentConfig commuteGuideCenterPanelComponent = componentBuilder.addComponent("CommuteGuideCenterPanelComponent", CommuteGuideCenterPanelComponent.class, true);
        ComponentConfig commuteGuideTopLoadingComponent = componentBuilder.addComponent("CommuteGuideTopLoadingComponent", CommuteGuideTopLoadingComponent.class, true);

        ComponentConfig commuteRouteTabComponent = componentBuilder.addComponent("CommuteRouteTabComponent", CommuteRouteTabComponent.class, true);
        ComponentConfig commuteGuideTabComponent = componentBuilder.addComponent("CommuteGuideTabComponent", CommuteGuideTabComponent.class, true);
        ComponentConfig commuteGuideBottomLoadingComponent = componentBuilder.addComponent("CommuteGuideBottomLoadingComponent", CommuteGuideBottomLoadingComponent.class, true);
        ComponentConfig commuteRouteBottomLoadingComponent = componentBuilder.addComponent("CommuteRouteBottomLoadingComponent", CommuteRouteBottomLoadingComponent.class, true);

        ComponentConfig guideNotifyComponent = componentBuilder.addComponent("CommuteGuideNotifyComponent", CommuteGuideNotifyComponent.class, true);

        ComponentConfig commuteUgcEventComponent = componentBuilder.addComponent("CommuteUgcEventComponent", CommuteUgcEventComponent.class, true);
        ComponentConfig commuteUgcReportComponent = componentBuilder.addComponent("CommuteUgcReportComponent", CommuteUgcReportComponent.class, true);
        ComponentConfig commuteNaviSettingComponent = componentBuilder.addComponent("CommuteNaviSettingComponent", CommuteNaviSettingComponent.class, true);
        ComponentConfig commuteAddrSettingComponent = componentBuilder.addComponent("CommuteAddrSettingComponent", CommuteAddrSettingComponent.class, true);
        ComponentConfig commuteAddrSelectorComponent = componentBuilder.addComponent("CommuteAddrSelectorComponent", CommuteAddrSelectorComponent.class, true);
        ComponentConfig commuteDistanceErrorComponent = componentBuilder.addComponent("CommuteDistanceErrorComponent", CommuteDistanceErrorComponent.class, true);

        // Binding order fixes the page's panel order: top, center, bottom, screen.
        bindPanel(commuteTopPanel, page);
        bindPanel(commuteCenterPanel, page);
        bindPanel(commuteBottomPanel, page);
        bindPanel(commuteScreenPanel, page);

        // Each of the seventeen configs is bound to exactly one panel, which also sets its panel
        // field used by ComponentConfig.toString.
        bindComponent(commuteRouteTopPanelComponent, commuteTopPanel);
        bindComponent(commuteGuideTopLoadingComponent, commuteTopPanel);

        // The guide top panel component sits in the center panel, while the route top panel
        // component sits in the top panel.
        bindComponent(commuteGuideTopPanelComponent, commuteCenterPanel);

        bindComponent(commuteLevelComponent, commuteCenterPanel);

        bindComponent(commuteGuideCenterPanelComponent, commuteCenterPanel);
        bindComponent(commuteSingleYellowTipsComponent, commuteCenterPanel);
        bindComponent(commuteRouteTabComponent, commuteBottomPanel);
        bindComponent(commuteGuideTabComponent, commuteBottomPanel);
        bindComponent(commuteRouteBottomLoadingComponent, commuteBottomPanel);
        bindComponent(commuteGuideBottomLoadingComponent, commuteBottomPanel);

        // Notify, settings, UGC, address and distance error components all share the screen panel,
        // in this order.
        bindComponent(guideNotifyComponent, commuteScreenPanel);

        bindComponent(commuteNaviSettingComponent, commuteScreenPanel);
        bindComponent(commuteUgcEventComponent, commuteScreenPanel);
        bindComponent(commuteUgcReportComponent, commuteScreenPanel);
        bindComponent(commuteAddrSettingComponent, commuteScreenPanel);
        bindComponent(commuteDistanceErrorComponent, commuteScreenPanel);
        bindComponent(commuteAddrSelectorComponent, commuteScreenPanel);
        // Set last, so once another thread reads true through the volatile flag, all maps are
        // already filled.
        initialized = true;
        if (LogUtil.LOGGABLE) {
            LogUtil.e("PageConfig", "initConfig --> init config end, mPage = " + page);
            LogUtil.e("PageConfig", "initConfig --> init config cost " + (System.currentTimeMillis() - initTime) + "ms!!!");
        }
    }

    /**
     * Returns null for a class with no registered config, which ComponentFactory turns into a null
     * component.
     */
    public ComponentConfig getComponentConfig(Class clazz) {
        if (!initialized) {
            init();
        }
        return componentsByClass.getOrDefault(clazz, null);
    }

    /**
     * Links both directions; Panel.toString reads parentPage.name, so a panel must be bound before
     * it is printed.
     */
    private void bindPanel(@NonNull Panel panel, @NonNull Page parentPage) {
        parentPage.addPanel(panel);
        panel.parentPage = parentPage;
    }

    /**
     * Links both directions, so a config knows its panel and the panel lists the config by name.
     */
    private void bindComponent(@NonNull ComponentConfig component, @NonNull Panel parentPanel) {
        parentPanel.addComponent(component);
        component.panel = parentPanel;
    }

    public class PanelBuilder {
        private PanelBuilder() {}

        /**
         * For a name already present the stored panel is returned unchanged and the enabled
         * argument is ignored.
         */
        public Panel addPanel(String name, boolean enabled) {
            Panel panel = panels.getOrDefault(name, null);
            if (panel != null) {
                return panel;
            } else {
                panel = new Panel(name, enabled);
                panels.put(name, panel);
                return panel;
            }
        }
    }

    public class ComponentBuilder {
        private ComponentBuilder() {}

        /**
         * For a repeated name the stored config is returned and the class and enabled arguments
         * are ignored, so componentsByClass keeps its first mapping.
         */
        public ComponentConfig addComponent(String name, Class<? extends Component> component, boolean enabled) {
            ComponentConfig componentConfig = componentsByName.getOrDefault(name, null);
            if (componentConfig != null) {
                return componentConfig;
            } else {
                componentConfig = new ComponentConfig(name, component, enabled);
                componentsByName.put(name, componentConfig);
                componentsByClass.put(component, componentConfig);
                return componentConfig;
            }
        }
    }
}
