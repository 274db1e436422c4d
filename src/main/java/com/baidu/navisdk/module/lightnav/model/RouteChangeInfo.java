/*
 * Carries a route-change notice: a push type, the source of the route update and a content string,
 * filled from a Bundle by fromBundle. routeChoseShowEnum is printed by toString but has no setter
 * and is not read by fromBundle, so it stays 0 unless assigned directly.
 */
package com.baidu.navisdk.module.lightnav.model;

import android.os.Bundle;

public class RouteChangeInfo {
    public int newRoutePushType;
    public int routeChoseShowEnum;
    public String content;
    public int updateRouteSourceType;

    public int getNewRoutePushType() {
        return newRoutePushType;
    }

    public int getUpdateRouteSourceType() {
        return updateRouteSourceType;
    }


    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mRouteChoseShowEnum = ").append(routeChoseShowEnum);
        sb.append(",mNewRoutePushType = ").append(newRoutePushType);
        sb.append("，mUpdateRouteSourceType = ").append(updateRouteSourceType);
        sb.append("，mContent = ").append(content);
        return sb.toString();
    }

    public void setNewRoutePushType(int newRoutePushType) {
        this.newRoutePushType = newRoutePushType;
    }

    public void setUpdateRouteSourceType(int updateRouteSourceType) {
        this.updateRouteSourceType = updateRouteSourceType;
    }


    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Missing int keys read as 0 through Bundle.getInt, and a missing moreQuickRoute key gives an
     * empty string rather than null; a null bundle throws NullPointerException on the first read.
     */
    public static RouteChangeInfo fromBundle(Bundle bundle) {
        RouteChangeInfo  info = new RouteChangeInfo();
        info.setNewRoutePushType(bundle.getInt("enPushType"));
        info.setUpdateRouteSourceType(bundle.getInt("enUpdateRouteSource"));
        info.setContent(bundle.getString("moreQuickRoute", ""));
        return info;
    }
}
