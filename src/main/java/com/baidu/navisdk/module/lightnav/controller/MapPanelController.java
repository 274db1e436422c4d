/*
 * Links the map-panel view to the navigation engine and to the LightNaviController singleton. User
 * actions (exit, voice, route sort, other routes) become messages or calls on LightNaviController.
 * Engine route events drive the view, the engine's browse status and the flow controller.
 * Interval-camera messages are packed into Bundles with a KEY_TYPE for the view. Most view calls
 * are skipped while mapView is null, but setPanelState, setMapOverlay and the route-event handling
 * use panelController, mapView and flowController directly, so the owner must assign these before
 * those calls.
 */
package com.baidu.navisdk.module.lightnav.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.lightnav.contract.mappanel.MapPanelContract;
import com.baidu.navisdk.module.lightnav.listener.RouteListener;
import com.baidu.navisdk.module.lightnav.msg.LightNaviMsg;
import com.baidu.navisdk.module.lightnav.view.MapPanelView;
import com.baidu.navisdk.module.routepreference.RoutePrefManager;
import com.baidu.navisdk.module.routepreference.RoutePrefSettings;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.statistic.core.StatCore;
import com.baidu.navisdk.util.statistic.userop.UserOpStat;

public class MapPanelController extends BaseController implements MapPanelContract, RouteListener {
    public MapPanelView mapView;
    public PanelStateController panelController;
    public NaviFlowController flowController;
    @Override
    public void onResume() {
        super.onResume();
        // On resume the route list is shown, the sort label and entrance refreshed, and the
        // interval-camera overlay hidden.
        showRouteList();
        refreshRouteSort();
        restartRoutePlan();
    }

    public void refreshRouteSort() {
        String sort = RoutePrefManager.getInstance().getRouteSortName();
        // An empty sort name returns early, so the preference entrance state is not updated
        // either.
        if (TextUtils.isEmpty(sort)) {
            return;
        }
        if (mapView != null) {
            mapView.setRouteSort(sort);
        }
        // 更新路线偏好入口显示
        updateRouteSortEntrance();
    }
    private void updateRouteSortEntrance() {
        if(LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviMapPanelController", "updateRouteSortEntrance  " + RoutePrefManager.getInstance().getRouteSortName());
        }
        if (mapView != null) {
            int pv = RoutePrefSettings.getInstance().getPreferValue();
            // Bit 0 of the preference value selects entrance state 1, otherwise state 2;
            // onRouteEvent reads the same bit as the profile-road preference.
            if ((pv & 1) != 0) {
                mapView.setRouteSortEntranceState(1);
            } else {
                mapView.setRouteSortEntranceState(2);
            }
        }
    }

    public void hideRouteSort() {
        if (mapView != null) {
            mapView.hideRouteSort();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (panelController != null) {
            // Pausing resets the panel state before refreshing the sort and hiding the camera
            // overlay.
            panelController.resetState();
        }
        refreshRouteSort();
        restartRoutePlan();
    }
    @Override
    public void onExitNavi() {
        LightNaviController.getInstance().exitNavi();
    }
    @Override
    public void onCalcRouteDefault() {
        calcOtherRoute(-1);
    }
    @Override
    public void showRouteList() {
        if (mapView != null) {
            mapView.showRouteList();
        }
    }

    @Override
    public void onVoiceEntry() {
        UserOpStat.getInstance().recordOp("4.5");
        LightNaviController.getInstance().performAction(9);

    }
    @Override
    public void hideRouteList() {
        if (mapView != null) {
            mapView.hideRouteList();
        }
    }
    @Override
    public void showSidePanel() {
        if (mapView != null) {
            mapView.showSidePanel();
        }
    }

    @Override
    public void hideSidePanel() {
        if (mapView != null) {
            mapView.hideSidePanel();
        }
    }
    @Override
    public void showTopPanel() {
        if (mapView != null) {
            mapView.showTopPanel();
        }
    }

    public void setPanelState(int state) {
        // No null check: panelController must be assigned before this is called.
        panelController.setState(state);
    }
    public void restartRoutePlan() {
        // Only hides the interval-camera overlay through the non-engine path, which passes no
        // bundle; it does not request a route plan.
        onCameraOutMapHide(false);
    }
    @Override
    public void onRouteSortClick() {
        UserOpStat.getInstance().recordOp("4.i");
        Message msg = new Message();
        // What 0 marks a sort click and what 1 a sort change; the handling is left to
        // LightNaviController.
        msg.what = 0;
        LightNaviController.getInstance().sendMessage(msg);
    }
    @Override
    public void onRouteSortChange() {
        Message msg = new Message();
        msg.what = 1;
        LightNaviController.getInstance().sendMessage(msg);
    }
    @Override
    public void onOtherRouteClick() {
        UserOpStat.getInstance().recordOpWithParams("4.7.5.6", null, null, null);
        LightNaviController.getInstance().showOtherRoutes();
    }
    public boolean calcOtherRoute(int preference) {
        // While a calculation is running the request is refused with a toast and false, so the
        // steps below never overlap.
        if (LightNaviController.getInstance().isCalculatingRoute()) {
            TipTool.onCreateToastDialog(context, "抱歉,小度没有找到其他替代路线");
            return false;
        }
        restartRoutePlan();
        // Order: hide the camera overlay, send a persistent message of type 7, mark the
        // calculation as started, record the op, store the preference on the shared guide state,
        // and only then ask the engine for other routes.
        msgSender.send(new LightNaviMsg().setFrom("LightNaviMapPanelController").setPersistent(true).setMsgType(7));
        LightNaviController.getInstance().onStartCalcRoute();
        // 埋点
        UserOpStat.getInstance().recordOp("4.9");

        LightNaviGuideState.getInstance().setCalcPreference(preference);
        BNRouteGuider.getInstance().calcOtherRoute(1, 0);

        RoutePlanModel routePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel(
                "RoutePlanModel");
        // When no RoutePlanModel is registered, the statistic is recorded with null start and end
        // nodes and net mode "online".
        StatCore.getInstance().addRoutePlanStat(routePlanModel != null ? routePlanModel.getStartNode() : null,
                routePlanModel != null ? routePlanModel.getEndNode() : null, "route_plan",
                routePlanModel != null ? routePlanModel.getNetMode() : "online", "");
        return true;
    }
    @Override
    public void onEvent(int eventType) {
        // Without a payload, event 2 is treated as a successful calculation that did not come from
        // voice.
        onRouteEvent(eventType, null);
    }
    public void setMapOverlay(int type, boolean addingFront, boolean goGuidePoint) {
        mapView.setMapOverlay(type, addingFront, goGuidePoint);
    }


    @Override
    public void onRouteEvent(int eventType, Object object) {
        if (mapView != null) {
            // Events 0 and 1 both show the route panel and end with the flow controller updated to
            // false. Event 0 turns engine browse status on and decides whether the profile-road
            // item is shown. Event 1 turns it off and pushes a computed browse status to the view.
            if (eventType == 0 || eventType == 1) {
                mapView.showRoutePanel(true);
                boolean isProfileRoadPrefer = (RoutePrefSettings.getInstance().getPreferValue() & 1) != 0;
                boolean enable = (eventType == 0);
                boolean browseStatus = false;
                if (enable) {
                    browseStatus = true;
                    BNRouteGuider.getInstance().setBrowseStatus(true);
                } else {
                    // Example: no route selected and preference value 1 (bit 0 set) give false; no
                    // route selected and bit 0 clear give true.
                    browseStatus = !LightNaviController.getInstance().isRouteSelected() && !isProfileRoadPrefer;
                    BNRouteGuider.getInstance().setBrowseStatus(false);
                }
                // The profile-road preference item is offered only when the shared repository
                // holds no via nodes.
                boolean isNeedShowProfileRoadPreferItem = !NearbySearchController.hasViaNodes();
                if (eventType == 0) {
                    mapView.showProfileRoadPreferItem(isNeedShowProfileRoadPreferItem);
                } else {
                    mapView.updateBrowseStatus(browseStatus);
                }
                flowController.updateState(false);
            } else if (eventType == 2) {
                boolean isFromVoice = false;
                boolean isSuccess = true;
                // The payload must be a Bundle, or the cast throws. Missing keys keep the
                // defaults: success true and not from voice.
                if (object != null) {
                    Bundle bundle = (Bundle) object;
                    int poiSize = 0;
                    if (bundle.containsKey("poiSize")) {
                        poiSize = bundle.getInt("poiSize", 0);
                    }
                    // 如果算路失败
                    if (bundle.containsKey("success")) {
                        isSuccess = bundle.getBoolean("success", true);
                    }

                    if (bundle.containsKey("from")) {
                        // Modifying the destination by voice counts as from voice.
                        isFromVoice = "LightNavVoiceModifyDestination".equalsIgnoreCase(bundle.getString("from", ""));
                    }
                    // An ETA query counts as voice as well. This check can only set the flag,
                    // never clear it.
                    if (bundle.containsKey("from") && "LightNaviETAQuery".equalsIgnoreCase(bundle.getString("from", ""))) {
                        isFromVoice = true;
                    }
                }
                // For voice-originated calculations the flow state is always set to false, whether
                // or not the calculation succeeded.
                if (isFromVoice) {
                    flowController.updateState(false);
                } else {
                    flowController.updateState(isSuccess);
                }
                // Whatever the flow state, calculation finish always reaches the view, resets the
                // panel state and turns engine browse status back on.
                mapView.onCalcRouteFinish();
                if (panelController != null) {
                    panelController.resetState();
                }

                BNRouteGuider.getInstance().setBrowseStatus(true);
            }
        }
    }
    @Override
    public void onVisibilityChanged(boolean isPlanSuccess) {
        super.onVisibilityChanged(isPlanSuccess);
        // The flag is ignored; the sort is refreshed on every visibility change.
        refreshRouteSort();
    }

    public void onCameraOutMapHide(boolean isIntervalCameraShow) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviMapPanelController", "onIntervalCameraOutMapHide ->fromEngine:" + isIntervalCameraShow);
        }
        // When the engine reports the hide, the shared "interval camera showing" flag is cleared
        // even if mapView is null. The view then gets a type 4385 bundle for both the hide and the
        // update.
        if (isIntervalCameraShow) {
            LightNaviGuideState.getInstance().setIntervalCameraShowing(false);
            if (mapView != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_TYPE", 4385);
                mapView.hideIntervalCameraOutMap(bundle);
                mapView.updateIntervalCamera(bundle);
            }
        } else {
            if (mapView != null) {
                // Without the engine flag, the overlay is hidden with no bundle and the shared
                // flag is left unchanged.
                mapView.hideIntervalCameraOutMap(null);
            }
        }
    }
    public void onCameraOutMapShow(Message msg, boolean isIntervalCameraShow) {
        if (mapView != null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("LightNaviMapPanelController", "onIntervalCameraOutMapShow ->fromEngine:" + isIntervalCameraShow);
            }
            // Unlike the hide path, the shared flag is set only when a view exists. arg1 carries
            // the speed limit and arg2 the length, and the remaining average speed comes from the
            // shared guide state.
            if (isIntervalCameraShow) {
                LightNaviGuideState.getInstance().setIntervalCameraShowing(true);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_TYPE", 4383);
                // Both the show and update calls receive this same type 4383 bundle.
                bundle.putInt("KEY_INTERVAL_CAMERA_SPEED_LIMIT", msg.arg1);
                bundle.putInt("KEY_INTERVAL_CAMERA_LENGTH", msg.arg2);
                bundle.putInt("KEY_INTERVAL_CAMERA_REMAIN_AVERAGE_SPEED", LightNaviGuideState.getInstance().getIntervalCameraRemainAverageSpeed());
                mapView.showIntervalCameraOutMap(bundle);
                mapView.updateIntervalCamera(bundle);
            } else {
                mapView.showIntervalCameraOutMap((Bundle) null);
            }
        }
    }
    public void onCameraRemain(Message msg) {
        if (mapView != null) {
            Bundle bundle = new Bundle();
            // arg1 carries the remaining average speed and arg2 the remaining distance, sent as an
            // update only.
            bundle.putInt("KEY_TYPE", 4384);
            bundle.putInt("KEY_INTERVAL_CAMERA_REMAIN_AVERAGE_SPEED", msg.arg1);
            bundle.putInt("KEY_INTERVAL_CAMERA_REMAIN_DIST", msg.arg2);
            mapView.updateIntervalCamera(bundle);
        }
    }
}
