/*
 * Gives commute code typed access to the CommuteModel and RoutePlanService held by the delegating
 * route context. Each method looks the model or service up afresh on every call and tolerates its
 * absence: reads fall back to false or an empty string, and writes do nothing.
 */
package com.baidu.navisdk.commute.context;

import com.baidu.navisdk.commute.core.CommuteModel;
import com.baidu.navisdk.commute.core.services.routeplan.RoutePlanService;
import com.baidu.navisdk.module.routeresultbase.logic.support.context.DelegatingRouteContext;

/**
 * 轻导航Context
 */
public class CommuteContext extends DelegatingRouteContext {

    private CommuteModel getCommuteModel() {
        // getModels() may be null before models are attached, and this check keeps the chained
        // getModel call from throwing a NullPointerException.
        if (getModels() == null) {
            return null;
        }
        return getModels().getModel(CommuteModel.class);
    }

    public void setTabType(int type) {
        CommuteModel commuteUiModel = getCommuteModel();
        if (commuteUiModel == null) {
            return;
        }
        commuteUiModel.setTabType(type);
    }

    public boolean isRouteSelected() {
        CommuteModel commuteUiModel = getCommuteModel();
        if (commuteUiModel == null) {
            return false;
        }

        return commuteUiModel.isRouteSelected();
    }

    public String getCommuteText() {
        CommuteModel commuteUiModel = getCommuteModel();
        if (commuteUiModel == null) {
            return "";
        }
        // Can still return null if the model's text was set to null.
        return commuteUiModel.getText();
    }

    public void clearCommuteText() {
        CommuteModel commuteUiModel = getCommuteModel();
        if (commuteUiModel != null) {
            commuteUiModel.setText("");
        }
    }

    public void setRoutePlanEnabled(boolean enable) {
        RoutePlanService service = get(RoutePlanService.class);
        if (service != null) {
            service.setEnabled(enable);
        }
    }
}
