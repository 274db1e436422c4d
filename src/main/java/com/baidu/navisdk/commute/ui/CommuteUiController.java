/*
 * Decides, whenever a message arrives, whether the commute UI moves from the route state to the
 * guide state. jumpFromRouteToGuideState checks the shared commute context first, then asks the
 * core about the current commute text. Depending on the answers it drives the state machine, or it
 * writes state 2 into both the model and the context and turns route planning back on.
 */
package com.baidu.navisdk.commute.ui;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.core.interfaces.CommuteCore;
import com.baidu.navisdk.commute.model.CommuteUiModel;
import com.baidu.navisdk.commute.ui.component.ComponentCenter;
import com.baidu.navisdk.commute.ui.interfaces.CommuteUiInterface;
import com.baidu.navisdk.commute.ui.support.statemachine.interfaces.StateMachine;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * 功能描述：上下班模块 ui 控制器
 */
public class CommuteUiController implements CommuteUiInterface, MessageCenter.MessageListener {
    public CommuteCore core;
    public CommuteUiModel model;
    public CommuteContext commuteContext;
    public ComponentCenter componentCenter;
    public StateMachine stateMachine;
    public ComponentCenter getComponentCenter() {
        return componentCenter;
    }

    /**
     * True only when a model exists and its state is 2, the same value setState(2) writes when a
     * re-plan is needed.
     */
    public boolean isRouteMode() {
        return (null != model && model.getState() == 2);
    }

    /**
     * Keeps the model state and the context tab type in step by writing the same value to both; a
     * null model or context is skipped alone.
     */
    private void setState(int stateType) {
        if (model != null) {
            model.setState(stateType);
        }
        if (commuteContext != null) {
            commuteContext.setTabType(stateType);
        }
    }
    /**
     * 从路线态跳转到导航态，需要时重新算路
     */
    private void jumpFromRouteToGuideState() {
        if (null != commuteContext && null != stateMachine) {
            // An already selected route skips both core queries and goes straight to 8241.
            if (commuteContext.isRouteSelected()) {
                stateMachine.setState(8241);
                return;
            }
            boolean isNeedReCalc = core.isNeedReCalcRoute(commuteContext.getCommuteText());
            boolean isGuideReady = core.isGuideReady(commuteContext.getCommuteText());
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteUiController", "jumpFromRouteToGuideState() --> isNeedReCalcRoute = " + isNeedReCalc + ", isGuideReady = " + isGuideReady);
            }
            // Three outcomes: no re-plan and guide ready gives 8241; a re-plan gives the route
            // state 2 whatever isGuideReady says; no re-plan and not ready gives 8192.
            if (!isNeedReCalc && isGuideReady) {
                stateMachine.setState(8241);
            } else if (isNeedReCalc) {
                // The stored commute text is cleared before switching back to route state 2 and
                // enabling route planning.
                commuteContext.clearCommuteText();
                setState(2);
                commuteContext.setRoutePlanEnabled(true);
            } else {
                stateMachine.setState(8192);
            }
        }
    }

    @Override
    public void onMessage(Object o) {
        // Any MessageBean triggers the route-to-guide decision, whatever its content; other
        // objects are ignored.
        if (o instanceof MessageBean) {
            jumpFromRouteToGuideState();
        }
    }
}
