/*
 * Static layout sizes for the route result page; the bar heights add px2dip(41) to fixed constants
 * and are computed once when the class loads.
 */
package com.baidu.navisdk.module.routeresult.model;

import com.baidu.navisdk.module.routeresultbase.model.ModelAccessor;
import com.baidu.navisdk.util.common.ScreenUtil;

public class RouteResultDimens extends ModelAccessor {

    public static int topBarHeight = ScreenUtil.getInstance().px2dip(41) + 144;
    public static int bottomBarHeight = ScreenUtil.getInstance().px2dip(41) + 121;
    public static int routeListOffset = 0;
    public static int itemSpacing = 6;
    public static int cardHeight = 104;
    public static int panelHeight = 150;

    /**
     * Copies topBarHeight at class initialization; it must stay declared after topBarHeight, and
     * later assignments to topBarHeight do not update it.
     */
    public static int cardOffset = 0 + topBarHeight;
    public static int iconSize = 56;
    public static int labelHeight = 13;
    public static int dividerHeight = 7;
    public static int buttonHeight = 53;
    public static int tipHeight = 50;
}
