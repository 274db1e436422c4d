/*
 * Computes pixel sizes for the light navigation layout from dimension resources. In immersive mode
 * the top panel uses the with-status-bar dimension as it is; otherwise the status bar height is
 * subtracted from it.
 */
package com.baidu.navisdk.module.lightnav.utils;

import android.content.Context;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.lightnav.controller.LightNaviController;
import com.baidu.navisdk.util.common.ImmersiveUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public class LightNaviSizeUtils {

    /**
     * @Description : 获取顶部面板高度(安全区适配）
     */
    public static int getTopPanelHeight(Context context) {
        if (ImmersiveUtils.isImmersive()) {
            return JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_light_navi_top_height_with_status);
        } else {
            return getTopPanelHeightFallback(context);
        }
    }

    /**
     * @Description : 获取顶部面板高度
     */
    public static int getTopPanelHeightFallback(Context context) {
        // Without a context, the status bar height comes from LightNaviController's context
        // through getStatusBarHeight, instead of the full-screen measure of the given context.
        if (context == null) {
            LogUtil.e("LightNaviSizeUtils", "getTopPanelHeightPx, context null");
            return JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_light_navi_top_height_with_status) - ScreenUtil.getInstance().getStatusBarHeight(LightNaviController.getInstance().getContext());
        }
        // For example, a 200 px dimension and a 60 px status bar give a 140 px panel.
        return JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_light_navi_top_height_with_status) - ScreenUtil.getInstance().getStatusBarHeightFullScreen(context);
    }

    /**
     * @Description : 获取地图距底部边距
     */
    public static int getMapBottomMargin(boolean isAddMyLocPadding) {
        // Both branches read the same dimension, so the result does not depend on
        // isAddMyLocPadding.
        if (isAddMyLocPadding) {
            return JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_light_navi_map_bottom_margin);
        } else {
            return JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_light_navi_map_bottom_margin);
        }
    }
}
