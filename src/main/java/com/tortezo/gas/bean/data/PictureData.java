/*
 * Holds a count and a list of PictureInfo entries. Each entry has an id, a title, picType, status,
 * activityType, an image URL, a reference URL and an effective time window. Every accessor passes
 * its field through unchanged. Nothing checks count against the list's size, so a count of 10 with
 * a list of 3 entries is kept as is.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

// 图片列表信息
public class PictureData {

    public int count;
    /**
     * Null until set. getList returns the stored list itself, so a caller's changes to it show up
     * in this object.
     */
    public List<PictureInfo> list;

    public int getCount() {
        return count;
    }

    public List<PictureInfo> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PictureInfo> list) {
        this.list = list;
    }

    public static class PictureInfo {

        public int activityType;
        /**
         * effectTimeEnd and effectTimeStart are boxed Long and may be null. Nothing here checks
         * that start comes before end or compares either one with the current time.
         */
        public Long effectTimeEnd;
        public Long effectTimeStart;
        public int id;
        public String picTitle;
        public int picType;
        public String picUrl;
        public String refUrl;
        /**
         * A raw int, like picType and activityType. No constants or range checks here limit its
         * values.
         */
        public int status;

        public int getActivityType() {
            return activityType;
        }

        public Long getEffectTimeEnd() {
            return effectTimeEnd;
        }

        public Long getEffectTimeStart() {
            return effectTimeStart;
        }

        public int getId() {
            return id;
        }

        public String getPicTitle() {
            return picTitle;
        }

        public int getPicType() {
            return picType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getRefUrl() {
            return refUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setEffectTimeEnd(Long effectTimeEnd) {
            this.effectTimeEnd = effectTimeEnd;
        }

        public void setEffectTimeStart(Long effectTimeStart) {
            this.effectTimeStart = effectTimeStart;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicTitle(String picTitle) {
            this.picTitle = picTitle;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setRefUrl(String refUrl) {
            this.refUrl = refUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
