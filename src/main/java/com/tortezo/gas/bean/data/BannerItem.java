/*
 * Holds one banner entry with an id, an image address, a title, a target address and an activity
 * type. Each is a public field that also has a getter and a setter.
 */
package com.tortezo.gas.bean.data;

public class BannerItem {

    /**
     * id : 265665272
     * imgUrl : http://xxxxx/xxx
     * title : 测试发布
     * refUrl : http://xxxx/xxxx/xxx
     */

    public int id;
    public String imgUrl;
    public String title;
    public String refUrl;
    /**
     * Starts at -1 rather than 0, so a banner whose activity type is never set reads -1 and can be
     * told apart from one set to 0.
     */
    public int activityType = -1;

    public int getActivityType() {
        return activityType;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
