/*
 * Holds one tip's display and behaviour settings, its route-condition info and a per-banner config
 * object. Equality compares only the tip type, the global, halfway and calc-complete flags and the
 * route info. Two items that differ in priority, click settings, animation, close view or config
 * therefore still count as equal. toString dumps every field, including the nested config, for
 * logging.
 */
package com.baidu.navisdk.module.yellowtips.model;

import com.baidu.navisdk.module.yellowtips.model.config.SingleYBannerConfigs;

public class TipItem {

    /**
     * Starts as a NullSingleYBannerConfig, so the field is non-null until reassigned, and each of
     * its five sub-configs begins at its type's Null constant.
     */
    public SingleYBannerConfigs.SingleYBannerConfig mSingleYBannerConfig = new SingleYBannerConfigs.NullSingleYBannerConfig();

    public int priority;
    // 提示的类型
    public int tipType;
    //是否是全局的提示类型
    public boolean isGlobal;
    //建议的点击行为
    public int clickAction;
    //是否支持点击
    public boolean isClickable;
    //是否有动画
    public boolean isHasAnimation;
    //上屏后，是否会展示在更多的列表里
    public boolean isShowInToolBoxAfterDismiss;
    //是否是触发的中间态
    public boolean isTriggerHalfway;
    //是否计算完成，默认false
    public boolean isCalComplete;
    //是否有右侧关闭按钮
    public boolean isHasCloseView;
    //路况信息
    public RouteCarYBannerInfo routeCarYBannerInfo;


    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain TipItem, and the
        // reverse holds too.
        if (o == null || TipItem.class != o.getClass()) return false;

        TipItem that = (TipItem) o;

        if (tipType != that.tipType) {
            return false;
        }
        if (isGlobal != that.isGlobal) {
            return false;
        }
        if (isTriggerHalfway != that.isTriggerHalfway) {
            return false;
        }
        if (isCalComplete != that.isCalComplete) {
            return false;
        }
        // A null route info matches only another null; otherwise the check is delegated to
        // RouteCarYBannerInfo.equals.
        return routeCarYBannerInfo != null ? routeCarYBannerInfo.equals(that.routeCarYBannerInfo) :
                that.routeCarYBannerInfo == null;
    }

    @Override
    public String toString() {
        // The output is labelled RouteCarYBannerModel rather than TipItem, so search logs for that
        // label.
        final StringBuilder sb = new StringBuilder("RouteCarYBannerModel{");
        sb.append("tipType=").append(tipType);
        sb.append(", priority=").append(priority);
        sb.append(", isGlobal=").append(isGlobal);
        sb.append(", isClickable=").append(isClickable);
        sb.append(", isHasCloseView=").append(isHasCloseView);
        sb.append(", isHasAnimation=").append(isHasAnimation);
        sb.append(", isShowInToolBoxAfterDismiss=").append(isShowInToolBoxAfterDismiss);
        sb.append(", isTriggerHalfway=").append(isTriggerHalfway);
        sb.append(", isCalComplete=").append(isCalComplete);
        sb.append(", clickAction=").append(clickAction);
        sb.append(", mSingleYBannerConfig=").append(mSingleYBannerConfig);
        sb.append(", routeCarYBannerInfo=").append(routeCarYBannerInfo);
        sb.append('}');
        return sb.toString();
    }
}
