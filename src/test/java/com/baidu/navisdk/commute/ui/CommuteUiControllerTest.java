/*
 * Tests the commute page controller against a hand-built page. setUp wires a route context, a
 * component center with the default page config, a state machine and a stub guidance core into the
 * controller, and registers the controller for MessageBean posts. Each test then drives it by
 * posting a message, asking the center for components or moving the state machine. It checks the
 * resulting state, the model fields and the cached components.
 */
package com.baidu.navisdk.commute.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.navisdk.commute.CommuteStateProvider;
import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.core.CommuteModel;
import com.baidu.navisdk.commute.core.interfaces.CommuteCore;
import com.baidu.navisdk.commute.core.services.routeplan.RoutePlanService;
import com.baidu.navisdk.commute.model.CommuteUiModel;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.component.ComponentCenter;
import com.baidu.navisdk.commute.ui.component.center.CommuteGuideCenterPanelComponent;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;
import com.baidu.navisdk.commute.ui.config.PageConfig;
import com.baidu.navisdk.commute.ui.config.Panel;
import com.baidu.navisdk.commute.ui.support.statemachine.StateMachineImpl;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean;
import com.baidu.navisdk.module.routeresultbase.logic.support.context.RouteContext;
import com.baidu.navisdk.module.routeresultbase.model.ModelAccessor;
import com.baidu.navisdk.module.routeresultbase.model.ModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's part: it builds the commute page (its route context with the models and the route
 * planning, the component center over the page config, the controller) and posts the route state's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommuteUiControllerTest {
    /**
     * The route planning service the context hands out; the route test checks its enabled flag
     * after a re-plan.
     */
    private final RoutePlanService routePlan = new RoutePlanService();
    private final CommuteUiController controller = new CommuteUiController();
    private final StateMachineImpl stateMachine = new StateMachineImpl();
    private final CommuteStateProvider provider = new CommuteStateProvider();
    /**
     * The CommuteModel fetched from the models the page context returns; the tests set its fields
     * before each post to steer the controller.
     */
    private CommuteModel commute;

    @Before
    public void setUp() {
        ModelAccessor models = new ModelAccessor();
        models.provider = new ModelProvider();
        RouteContext page = new RouteContext() {
            @Override
            public ModelAccessor getModels() {
                return models;
            }

            @Override
            public <T> T get(Class<T> type) {
                // Returns the one RoutePlanService for any type it is an instance of and null for
                // every other type, so a lookup of RoutePlanService yields the field the test
                // inspects.
                return type.isInstance(routePlan) ? type.cast(routePlan) : null;
            }
        };
        CommuteContext context = new CommuteContext();
        context.delegate = page;
        ComponentCenter center = new ComponentCenter();
        center.context = context;
        center.pageConfig = new PageConfig();
        controller.commuteContext = context;
        controller.componentCenter = center;
        controller.model = new CommuteUiModel();
        controller.stateMachine = stateMachine;
        // The guidance core: "recalc" needs a new route, "ready" can be guided at once.
        controller.core = new CommuteCore() {
            @Override
            public boolean isNeedReCalcRoute(String commuteText) {
                return commuteText.equals("recalc");
            }

            @Override
            public boolean isGuideReady(String commuteText) {
                return commuteText.equals("ready");
            }
        };
        provider.commutePanel = controller;
        // Without this registration, the posts in the tests would never reach the controller.
        MessageCenter.getInstance().register(controller, MessageBean.class);
        commute = models.getModel(CommuteModel.class);
    }

    @Test
    public void routeMessageMovesThePageToTheGuideStateOrPlansAnew() {
        commute.routeSelected = true;
        MessageCenter.getInstance().post(new MessageBean());
        // With a route selected, the post lands in state 8241, with no text set on the model.
        assertEquals(8241, stateMachine.getState());

        commute.routeSelected = false;
        List<Integer> states = new ArrayList<>();
        for (String text : new String[] {"ready", "pending"}) {
            // Reset comes first so that each text starts from state 0 rather than from the
            // previous post's state.
            stateMachine.reset();
            commute.setText(text);
            MessageCenter.getInstance().post(new MessageBean());
            states.add(stateMachine.getState());
        }
        // With no route selected, "ready" also reaches 8241, while "pending", which the core
        // neither guides nor re-plans, moves to 8192.
        assertEquals("[8241, 8192]", states.toString());

        // A route that must be planned anew: back to the route state, text cleared, planning on.
        stateMachine.reset();
        commute.setText("recalc");
        MessageCenter.getInstance().post(new MessageBean());
        assertEquals(0, stateMachine.getState());
        assertTrue(provider.isRouteMode());
        assertEquals(2, commute.tabType);
        assertEquals("", commute.getText());
        assertTrue(routePlan.enabled);
    }

    @Test
    public void eachPanelsComponentsAreMadeOnceAndCachedByName() {
        ComponentCenter center = controller.getComponentCenter();
        provider.setGuidePanelStart(true);
        // Setting the guide panel start on the provider reaches the panel of the center's guide
        // component.
        assertTrue(center.getComponent(CommuteGuideCenterPanelComponent.class).getPanel().start);

        PageConfig config = center.pageConfig;
        List<String> layout = new ArrayList<>();
        List<Component> made = new ArrayList<>();
        for (Panel panel : config.page.panels.values()) {
            layout.add(panel.name + " " + panel.components.size());
            for (ComponentConfig componentConfig : panel.components.values()) {
                Component component = center.getComponent(componentConfig.componentClass);
                // Each component keeps the same ComponentConfig object and is cached under that
                // config's name.
                assertSame(componentConfig, component.config);
                assertSame(component, center.components.get(componentConfig.name));
                made.add(component);
            }
        }
        // The default page config has four panels with 2, 4, 4 and 7 components, 17 in all, which
        // matches the cache size.
        assertEquals("[CommuteTopPanel 2, CommuteCenterPanel 4, CommuteBottomPanel 4, CommuteScreenPanel 7]", layout.toString());
        assertEquals(17, center.components.size());
        for (Component component : made) {
            // Asking again by class returns the cached object, not a new one.
            assertSame(component, center.getComponent(component.getClass()));
        }
        // A class the page does not name gets no component.
        assertNull(center.getComponent(Component.class));
    }

    @Test
    public void stateMachineMovesByStateOrCommandAndResetDropsTheUi() {
        stateMachine.uiListener = controller;
        stateMachine.setState(8192);
        // The command moves the machine from 8192 to 8241.
        stateMachine.dispatchCommand(8241);
        assertEquals(8241, stateMachine.getState());
        stateMachine.reset();
        assertEquals(0, stateMachine.getState());
        // Reset brings the state back to 0 and also drops the UI listener, so later transitions
        // have no UI listener until one is set again.
        assertNull(stateMachine.uiListener);
    }
}
