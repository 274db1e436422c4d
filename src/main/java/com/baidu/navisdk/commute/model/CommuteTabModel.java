/*
 * Carries the routes of the commute tab as a list of CommuteRouteItem, each with a type,
 * descriptions, total and remaining time and distance, a validity flag and label infos. Beyond
 * value comparison of route items and toString output, the classes hold no logic.
 */
package com.baidu.navisdk.commute.model;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 轻导航;通路的数据类
 */
public class CommuteTabModel {

    /**
     * Null until assigned, in which case toString prints null.
     */
    public ArrayList<CommuteRouteItem> itemList;

    @Override
    public String toString() {
        return "CommuteTabModel{" + "mItemList=" + itemList + '}';
    }

    public static class CommuteRouteItem {
        public int eType;
        public String attrDesc;
        public String roadDesc;

        public String roadCondDesc;

        public int totalTime;
        public int totalDistance;
        public int remainTime;

        public int remainDistance;

        public boolean isValid;
        public CommuteRouteItemLabelInfo[] labelInfos;

        /**
         * Two items are equal when the type, all four time and distance numbers, the flag and the
         * three strings match, with strings compared null-safely so two nulls match. labelInfos is
         * not compared, so items that differ only in their labels are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing exact classes rather than using instanceof means a subclass instance never
            // equals a CommuteRouteItem.
            if (o == null || CommuteRouteItem.class != o.getClass()) {
                return false;
            }
            CommuteRouteItem that = (CommuteRouteItem) o;
            if (eType != that.eType) {
                return false;
            }
            if (totalTime != that.totalTime) {
                return false;
            }
            if (totalDistance != that.totalDistance) {
                return false;
            }
            if (remainTime != that.remainTime) {
                return false;
            }
            if (remainDistance != that.remainDistance) {
                return false;
            }
            if (isValid != that.isValid) {
                return false;
            }
            if (attrDesc != null ? !attrDesc.equals(that.attrDesc) : that.attrDesc != null) {
                return false;
            }
            if (roadDesc != null ? !roadDesc.equals(that.roadDesc) : that.roadDesc != null) {
                return false;
            }
            return roadCondDesc != null ? roadCondDesc.equals(that.roadCondDesc) : that.roadCondDesc == null;
        }


        @Override
        public String toString() {
            // Arrays.toString prints each label's own text, or null when the array is null.
            return "CommuteRouteItem{" + "mEType=" + eType + ", mAttrDesc='" + attrDesc + '\'' + ", mRoadDesc='" + roadDesc + '\'' + ", mRoadCondDesc='" + roadCondDesc + '\'' + ", mTotalTime=" + totalTime + ", mTotalDistance=" + totalDistance + ", mRemainTime=" + remainTime + ", mRemainDistance=" + remainDistance + ", isValid=" + isValid + ", mLabelInfoArr=" + Arrays.toString(labelInfos) + '}';
        }
    }

    /**
     * Has no equals of its own, so label infos compare by identity.
     */
    public static class CommuteRouteItemLabelInfo {
        public boolean valid;
        public int routeNumber;
        public int labelType;

        @Override
        public String toString() {
            return "CommuteRouteItemLabelInfo{" + "isValid=" + valid + ", routeNumber=" + routeNumber + ", labelType=" + labelType + '}';
        }
    }
}
