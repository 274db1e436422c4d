/*
 * Coordinates nearby search and via-point changes during light navigation. It reads the shared
 * ViaNodeRepository, switches map search mode on and off, and shows or dismisses a progress
 * dialog. A chosen POI becomes either the addition or the removal of a via point, with a route
 * recalculation through LightCalRouteController. POI Bundles carry x/y doubles that are cut to int
 * and converted by CoordUtils.convertToLL before use. The owner assigns msgSender, context,
 * activity and handler; activity must be a FragmentActivity when the dialog is shown.
 */
package com.baidu.navisdk.module.lightnav.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapframework.widget.MProgressDialog;
import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.model.datastruct.BestWayPoi;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.asr.busi.AsrBusiness;
import com.baidu.navisdk.module.lightnav.asr.AsrManager;
import com.baidu.navisdk.module.lightnav.asr.AsrTypeManager;
import com.baidu.navisdk.module.lightnav.msg.LightNaviMsg;
import com.baidu.navisdk.module.lightnav.msg.LightNaviMsgSender;
import com.baidu.navisdk.module.nearbysearch.model.ViaNodeModel;
import com.baidu.navisdk.module.nearbysearch.model.ViaNodeRepository;
import com.baidu.navisdk.module.nearbysearch.poisearch.PoiSearcher;
import com.baidu.navisdk.module.nearbysearch.poisearch.model.PoiSearchParams;
import com.baidu.navisdk.module.nearbysearch.utils.NearbySearchUtils;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi.XdVoiceBusiness;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi.XdVoiceBusinessState;
import com.baidu.navisdk.ui.search.model.SearchItem;
import com.baidu.navisdk.ui.util.ResUtils;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.CoordUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.core.StatCore;
import com.baidu.navisdk.util.worker.loop.LoopHandler;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class NearbySearchController {

    public LightNaviMsgSender msgSender;
    public Context context;
    public Activity activity;
    public LoopHandler handler;
    /**
     * True only for a non-null, non-empty list; MapPanelController uses it to hide the
     * profile-road item.
     */
    public static boolean hasViaNodes() {
        ArrayList<ViaNodeModel> list = ViaNodeRepository.INSTANCE.getViaNodes();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviNearbySearchController", "hasThrougghNodes list = " + list);
            if (list != null) {
                LogUtil.e("LightNaviNearbySearchController", "hasThrougghNodes list.size = " + list.size());
            }
        }
        return list != null && list.size() > 0;
    }
    private void sendRouteStatistic() {
        RoutePlanModel routePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel(
                "RoutePlanModel");
        StatCore.getInstance().addRoutePlanStat(
                routePlanModel != null ? routePlanModel.getStartNode() : null,
                routePlanModel != null ? routePlanModel.getEndNode() : null,
                "route_plan",
                routePlanModel != null ? routePlanModel.getNetMode() : "online", "");
    }
    public boolean canAddViaNode() {
        ArrayList<ViaNodeModel> viaNodeList = ViaNodeRepository.INSTANCE.getViaNodes();
        LogUtil.e("LightNaviNearbySearchController", "onConfirmBtnClick() --> viaNodeList.size = " + (viaNodeList == null ? 0 : viaNodeList.size()));
        // At most three via nodes: with 3 the result is false, with 2 it is true, and a null list
        // counts as zero.
        if (viaNodeList != null && viaNodeList.size() >= 3) {
            LogUtil.e("LightNaviNearbySearchController", "showPickPoint --> 途经点数量大于3个，直接返回！！！");
            return false;
        }
        return true;
    }

    public void stopNearbySearch() {
        cancelPoiSearch();
        PoiSearcher.setSearching(false);
    }
    public void cancelPoiSearch() {
        sendBundleMessage(4, null);
    }
    public void exitNearbySearch() {
        // Exit order: stop the search, clear route search status, turn off nearby mode if a map
        // controller exists, then reset the search utilities and dismiss the dialog.
        stopNearbySearch();
        BNMapController.getInstance().setRouteSearchStatus(false);
        if (BNMapController.getInstance().getMapController() != null) {
            BNMapController.getInstance().getMapController().setNearbySearchMode(false);
        }
        finishNearbySearch();


    }
    /**
     * Does nothing when the engine has no map controller.
     */
    public void resumeMapSearch() {
        if (BNMapController.getInstance().getMapController() != null) {
            BNMapController.getInstance().getMapController().setNearbySearchMode(true);
        }
    }
    public void finishNearbySearch() {
        NearbySearchUtils.reset();
        showProgressDialog(false);
    }
    public void showProgressDialog(boolean isShow) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviNearbySearchController", "handleProgressDialog,show:" + isShow);
        }
        // The cast needs activity to be a FragmentActivity. Cancelling the dialog ends the search,
        // reports a calculation result and re-enables ASR.
        if (isShow) {
            MProgressDialog.show((FragmentActivity) activity, null,
                    JarUtils.getResources().getString(R.string.nsdk_route_result_nearby_search_ing),
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The cancel callback runs the same cleanup as finishNearbySearch,
                            // which also dismisses the dialog.
                            LogUtil.e("LightNaviNearbySearchController", "handleProgressDialog,onCancel");
                            finishNearbySearch();
                            LightCalRouteController.onCalcOtherResult(0,
                                    true, 0, null);
                            AsrManager.getInstance().setAsrEnabled(true);
                        }
                    });
        } else {
            // ASR is re-enabled before the dialog is dismissed, on every hide.
            AsrManager.getInstance().setAsrEnabled(true);
            MProgressDialog.dismiss();
        }

    }
    public void onVoicePoiSelected(Bundle data) {
        // A missing x or y makes the method return silently, without cancelling ASR.
        if (data == null) {
            return;
        }
        int x = 0, y = 0;

        if (data.containsKey("x")) {
            // The double is cut toward zero by the cast, so 12958211.7 becomes 12958211.
            x = (int) data.getDouble("x", 0);
        } else {
            return;
        }

        if (data.containsKey("y")) {
            y = (int) data.getDouble("y", 0);
        } else {
            return;
        }
        String name = null;
        if (data.containsKey("poiName")) {
            name = data.getString("poiName");
        } else {
            // Without a name, a fixed placeholder label is used. A missing uid stays an empty
            // string here, not null as in onBundleViaNode.
            name = "地图上的点";
        }
        String uid = "";

        if (data.containsKey("uid")) {
            uid = data.getString("uid");
        }
        // If the conversion leaves out LLx or LLy, Integer.MIN_VALUE ends up in the point.
        Bundle bundle = CoordUtils.convertToLL(x, y);

        int llx = bundle.getInt("LLx", Integer.MIN_VALUE);
        int lly = bundle.getInt("LLy", Integer.MIN_VALUE);

        GeoPoint geoPt = new GeoPoint(llx, lly);
        SearchItem addr = new SearchItem();
        addr.location = geoPt;
        addr.name = name;
        addr.uid = uid;
        // ASR is cancelled before the selection goes to the voice search handler.
        AsrManager.getInstance().cancelAsr();
        XdVoiceBusiness.getInstance().getSearchHandler().onPoiSelected(addr, 1);
    }
    public void onBundleViaNode(Bundle data) {
        if (data == null) {
            return;
        }
        int x = 0, y = 0;

        if (data.containsKey("x")) {
            x = (int) data.getDouble("x", 0);
        } else {
            return;
        }

        if (data.containsKey("y")) {
            y = (int) data.getDouble("y", 0);
        } else {
            return;
        }

        // The uid stays null when absent; the name falls back to the same placeholder as in
        // onVoicePoiSelected.
        String uid = null;
        if (data.containsKey("uid")) {
            uid = data.getString("uid");
        }

        String name = null;
        if (data.containsKey("poiName")) {
            name = data.getString("poiName");
        } else {
            name = "地图上的点";
        }

        Bundle bundle = CoordUtils.convertToLL(x, y);

        int llx = bundle.getInt("LLx", Integer.MIN_VALUE);
        int lly = bundle.getInt("LLy", Integer.MIN_VALUE);
        GeoPoint geoPoint = new GeoPoint(llx, lly);
        onChangeViaNode(geoPoint, name, uid);
    }

    /**
     * Acts as a toggle: a POI whose name and point match a stored via node is removed, and any
     * other POI is added if the limit allows. Selecting an existing via point therefore deletes
     * it.
     */
    public void onChangeViaNode(GeoPoint geoPoint, String poiName, String targetUID) {

        ViaNodeModel viaNode = new ViaNodeModel();
        viaNode.setName(poiName);
        viaNode.setGeoPoint(geoPoint);
        viaNode.setUID(targetUID);
        viaNode.setSearchType(PoiSearchParams.getInstance().getSearchType());
        viaNode.setSearchKeyword(PoiSearchParams.getInstance().getSearchKeyword());

        // The search type and keyword stored on the node come from the shared PoiSearchParams at
        // call time.
        boolean isAdd = (ViaNodeRepository.INSTANCE.findViaNode(poiName, geoPoint) == null);
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviNearbySearchController", "onChangeViaNode --> geoPoint = "
                    + geoPoint + ", poiName = " + poiName + ", isAdd = " + isAdd);
        }
        if (isAdd) {
            boolean canAdd = canAddViaNode();

            if (canAdd) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("LightNaviNearbySearchController", "onChangeViaNode --> start add approach poi!!!");
                }
                // The add path stops the search first, then sets panel state 0, sends message 18
                // and requests the recalculation.
                stopNearbySearch();
                LightNaviController.getInstance().setPanelState(0);
                // The ADD_VIA intent is set when either voice system is active, so ASR flows know
                // about the pending addition.
                if (AsrBusiness.getInstance().isActive()) {
                    AsrTypeManager.getInstance().setIntent(AsrTypeManager.AsrIntent.ADD_VIA);
                } else if (XdVoiceBusinessState.getInstance().getState().isRunning()) {
                    AsrTypeManager.getInstance().setIntent(AsrTypeManager.AsrIntent.ADD_VIA);
                }

                msgSender.send(new LightNaviMsg("LightNaviNearbySearchController", "", 18, true));
                // The repository gets the node, at index 0, only if the calculation controller
                // accepted the point.
                if (LightCalRouteController.addViaPointToCalcRoute(geoPoint, poiName,
                        41, targetUID)) {
                    ViaNodeRepository.INSTANCE.getViaNodes().add(0, viaNode);
                }
                sendRouteStatistic();
            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("LightNaviNearbySearchController", "onChangeViaNode --> approach poi num is more than 3!!!");
                }
                // 退出搜索状态
                stopNearbySearch();
                // Over the limit, the search is stopped, a toast is shown and a calculation result
                // is reported, so callers waiting on a result are not left hanging.
                TipTool.onCreateToastDialog(
                        context,
                        ResUtils.getString(R.string.nsdk_string_rg_add_via_exceeded));
                LightCalRouteController.onCalcOtherResult(
                        1,
                        true, 0,
                        null);
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("LightNaviNearbySearchController", "onChangeViaNode --> start delete approach poi!!!");
            }
            // The remove path uses panel state 1 and message 19.
            LightNaviController.getInstance().setPanelState(1);

            msgSender.send(new LightNaviMsg("LightNaviNearbySearchController", "", 19, true));
            LightCalRouteController.removeViaPointFromCalcRoute(geoPoint, 41);
            // Searches the repository again by name and point, then removes the match.
            ViaNodeRepository.INSTANCE.getViaNodes().remove(ViaNodeRepository.INSTANCE.findViaNode(poiName, geoPoint));
            // Here the search is stopped after the route change, not before it as on the add path.
            stopNearbySearch();
            sendRouteStatistic();
        }

    }

    public void sendBundleMessage(int type, Bundle bundle) {
        Bundle msg = null;
        if (bundle == null) {
            // A null bundle is replaced with a new one. A caller's bundle is modified in place.
            msg = new Bundle();
        } else {
            msg = bundle;
        }
        // The "type" key is written only for positive types, so 0 or a negative type sends the
        // bundle without it.
        if (type > 0) {
            msg.putInt("type", type);
        }
        LightNaviController.getInstance().sendBundle(msg);
    }
    public void showBestWayPoiDelay(BestWayPoi bestPoi, int flag) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviNearbySearchController", "showBestWayPoiDelay() poiIndex = " + flag);
        }
        if (bestPoi == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.obj = bestPoi;
        msg.arg1 = flag;
        if (handler != null) {
            // The message is posted after 1000 ms with the POI in obj and the flag in arg1 (what
            // stays 0). With no handler, the obtained message is never sent.
            handler.sendMessageDelayed(msg, 1000);
        }
    }
}
