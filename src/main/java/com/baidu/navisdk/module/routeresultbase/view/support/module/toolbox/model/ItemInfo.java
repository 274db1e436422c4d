/*
 * Carries the state of one toolbox item as plain public mutable fields, with no validation or
 * behavior apart from a debug string assembled in toString.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ItemInfo {

    /**
     * Source retention means the compiler discards this marker, so it only documents which values
     * mark may take and is invisible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolboxItemMark {

    }

    public @ToolboxItemMark
    String mark;
    /**
     * 是否支持拖拽
     */
    public boolean supportDrag;
    public int status;
    public boolean resident;
    public String showName;
    public String showNameSimple;
    public int normalStateDrawableId;
    public int selectedStateDrawableId;
    public String label;
    /**
     * 是否需要显示小红点
     */
    public boolean hasRedPoint;

    public int forceRevealPriority;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Builds one line for logging; the labels carry prefixed names that differ from the field
        // names, so searching logs by field name will not match.
        builder.append("ItemInfo{")
                .append("mMark=\'").append(mark)
                .append(", isSupportDrag=").append(supportDrag)
                .append(", mStatus=").append(status)
                .append(", isResident=").append(resident)
                .append(", mShowName=\'").append(showName)
                .append(", mShowNameSimple=\'").append(showNameSimple)
                .append(", mNormalStateDrawableId=").append(normalStateDrawableId)
                .append(", mSelectedStateDrawableId=").append(selectedStateDrawableId)
                .append(", mLabel=\'").append(label)
                .append(", mHasRedPoint=\'").append(hasRedPoint)
                .append(", mForceRevealPriority=\'").append(forceRevealPriority)
                .append('}');
        return builder.toString();
    }

}
