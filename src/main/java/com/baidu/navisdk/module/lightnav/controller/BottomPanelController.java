/*
 * Keeps a three-bit mask of empty route slots (the main route and two alternatives) and tells the
 * bottom panel view which route tabs to show; it also turns pause, resume and panel visibility
 * changes into tab-visibility messages for LightNaviController. updateRouteInfo stores the model
 * and rebuilds the mask from its route counts. updateTabsVisibility and onRouteHideBitsChanged OR
 * in bits reported later, first clearing the mask when the route sort changed. The number of set
 * bits picks the view call. Nothing reaches the UI until the view field is set.
 */
package com.baidu.navisdk.module.lightnav.controller;

import android.os.Message;

import com.baidu.navisdk.module.lightnav.contract.bottompanel.BottomPanelView;
import com.baidu.navisdk.module.lightnav.model.RouteInfoModel;
import com.baidu.navisdk.util.common.LogUtil;

public class BottomPanelController extends BaseController {
    public RouteInfoModel routeModel;
    public BottomPanelView view;
    /**
     * Bit 0 is set when the main route count is zero or less, and bits 1 and 2 when the first or
     * second "other route" count is. For example, a main route plus one missing alternative gives
     * 0b010 = 2.
     */
    public int routeHideBitNum;
    /**
     * Counts set bits among the low three only, so higher bits are ignored; for example, hides = 6
     * (0b110) gives 0 at i=0 and 1 at i=1 and i=2, so the count is 2.
     */
    private int countHiddenRoutes(int hides) {
        LogUtil.e("LightNaviBottomPanelController", "getCurRouteHideCount bitNum = " + hides);
        int count = 0;
        for (int i = 0; i < 3; i++) {
            // 与运算， >>的含义：右移的次数，如1>>1，1的二进制是01，向右移一位，则为00
            int n = (hides >> i) & 1;
            if (n == 1) count++;
        }
        LogUtil.e("LightNaviBottomPanelController", "getCurRouteHideCount count = " + count);

        return count;
    }
    @Override
    public void onEvent(int eventId) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviBottomPanelController", "");
        }
    }
    public void updateTabsVisibility(int routeHideBitNum, boolean isSortRouteChanged) {
        LogUtil.e("LightNaviBottomPanelController", " updateTabsVisibility,mRouteHideBitNum=" + this.routeHideBitNum
                + ",routeHideBitNum =" + routeHideBitNum + ",afterCal=" + isSortRouteChanged);
        // A zero mask reports nothing new, so the method returns before any reset, even when the
        // sort changed.
        if (routeHideBitNum == 0) {
            return;
        }
        if (isSortRouteChanged) {
            // Clearing first makes the incoming bits replace the stored mask instead of adding to
            // it.
            this.routeHideBitNum = 0;
        }
        // Bits only accumulate here; for example, stored 2 OR incoming 4 gives 6, which means two
        // routes are hidden.
        this.routeHideBitNum |= routeHideBitNum;
        if (view != null) {
            boolean displayed = true;
            int hides = countHiddenRoutes(this.routeHideBitNum);
            // With all three slots empty, the view gets no call at all.
            if (hides == 3) {
                displayed = false;
            } else if (hides == 2) {
                // With two slots empty, the panel is redrawn from the last stored model with the
                // route count forced to 1, and the tab mask is not sent. routeModel is null until
                // updateRouteInfo has run.
                view.updateRouteInfo(routeModel, 1);
                return;
            }

            if (displayed) {
                view.updateTabsVisibility(this.routeHideBitNum);
            }
        }
    }
    public void updateRouteInfo(RouteInfoModel routeInfo) {
        this.routeModel = routeInfo;
        if (view != null) {
            // The model is stored even without a view, but the mask is only recomputed when a view
            // is present.
            int routeCount = routeInfo.getRouteCount();
            LogUtil.e("LightNaviBottomPanelController", "updateInfo,routeCount = " + routeCount);
            LogUtil.e("LightNaviBottomPanelController", "updateInfo mRouteHideBitNum before = " + this.routeHideBitNum);
            this.routeHideBitNum = computeRouteHideBits(routeInfo);
            LogUtil.e("LightNaviBottomPanelController", "updateInfo mRouteHideBitNum after = " + this.routeHideBitNum);
            view.updateRouteInfo(routeInfo, routeCount);
        }
    }
    public void updateRouteInfoAndLog(RouteInfoModel routeInfo, boolean isMapMode) {
        LogUtil.e("LightNaviBottomPanelController", "--updateInfo = " + isMapMode + ",mRouteHideBitNum=" + this.routeHideBitNum);
        updateRouteInfo(routeInfo);
    }
    public void onRouteHideBitsChanged(int routeHideBitNum) {
        updateTabsVisibility(routeHideBitNum, false);

    }
    @Override
    @Deprecated
    public void onPause() {
        // The view's return value decides whether LightNaviController is told to hide the tabs.
        if (view != null && view.handlePause()) {
            sendTabVisibility(false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (view != null && view.handleResume()) {
            sendTabVisibility(true);
        }
    }
    private int computeRouteHideBits(RouteInfoModel routeInfo) {
        // The array must hold at least two entries, because indexes 0 and 1 are read without a
        // check.
        int[] remains = routeInfo.getOtherRouteCounts();
        int hideBits = 0;
        // 设置某一个位置为1
        if (routeInfo.getMainRouteCount() <= 0) {
            hideBits |= 1;
        }
        if (remains[0] <= 0) {
            hideBits |= 1 << 1;
        }
        if (remains[1] <= 0) {
            hideBits |= 1 << 2;
        }
        return hideBits;
    }
    private void sendTabVisibility(boolean show) {
        Message msg = Message.obtain();
        msg.what = 10;
        // Message 10 carries arg1 = 0 to show the tabs and arg1 = 1 to hide them.
        msg.arg1 = show ? 0 : 1;
        LightNaviController.getInstance().sendMessage(msg);
    }
    private void sendTabDisplay() {
        if (view != null && view.handlePanelShown()) {
            sendTabVisibility(true);
        }
    }
    private void sendTabSwitch(){
        // The panel state on LightNaviController is set before the view is asked, whatever the
        // view returns.
        LightNaviController.getInstance().setPanelState(6);
        if (view != null && view.handlePanelHidden()) {
            sendTabVisibility(false);
        }
    }
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        sendTabDisplay();
    }
    @Override
    public void onPanelVisibilityChanged(boolean becomeVisible) {
        super.onPanelVisibilityChanged(becomeVisible);
        // Only a change to hidden is forwarded; becoming visible is handled by the base class
        // alone.
        if (!becomeVisible) {
            sendTabSwitch();
        }
    }
}
