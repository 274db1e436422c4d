/*
 * Holds the guide-info type and subtype now on screen and decides whether a requested type may
 * replace it. canShowSubType accepts any type at or above the current one. The exception is type
 * 100 with subtype 0, which is accepted only over itself or over current types -100, -200 or -300.
 * A lower type is accepted only while the current entry is type 100 with subtype 0. reset stores
 * type -300 and subtype -1, so afterwards nearly any request passes.
 */
package com.baidu.navisdk.module.lightnav.controller;

import com.baidu.navisdk.util.common.LogUtil;

public class GuideInfoPriorityController {
    public int type;
    public int subType;
    public void reset() {
        setTypeAndSubType(-300, -1);
    }
    public int getType() {
        LogUtil.e("LightNaviGuideInfoPriorityController", "curType = " + type);
        return type;
    }
    /**
     * Checks as type -50; for example, it passes when the current type is -100, and fails when it
     * is 0 unless the current entry is 100/0.
     */
    public boolean canShowLowPriority(int subType) {
        return canShowSubType(-50, subType);
    }
    public void setType(int type) {
        setTypeAndSubType(type, -1);
    }
    public void setTypeAndSubType(int type, int subType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviGuideInfoPriorityController", "update type = " + type + ", subType = " + subType + ", curType = " + this.type +
                    ", curSubType = " + this.subType);
        }
        this.type = type;
        this.subType = subType;
    }
    public boolean canShow(int type) {
        return canShowSubType(type, -1);

    }
    public boolean canShowSubType(int type, int subType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviGuideInfoPriorityController", "canShow type = " + type + ", subType = " + subType + ", curType = "
                    + this.type + ", curSubType = " + this.subType);
        }
        // Example: with current 100/5, a request for 100/0 reaches the inner branch, matches none
        // of the cases and falls through to false.
        if (type >= this.type) {
            if (type == 100) {
                if (subType == 0) {
                    if (this.type == type && this.subType == subType) {
                        return true;
                    } else if (this.type == -100) {
                        return true;
                    } else if (this.type == -200) {
                        return true;
                    } else if (this.type == -300) {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            // A current 100/0 entry yields to every lower type.
            if (this.type == 100) {
                if (this.subType == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
