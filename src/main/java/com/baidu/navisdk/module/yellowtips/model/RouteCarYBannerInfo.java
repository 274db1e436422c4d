package com.baidu.navisdk.module.yellowtips.model;

import android.text.TextUtils;

/** What a car route's yellow banner tells: its id and its text. Two infos with the same id and text are equal. */
public class RouteCarYBannerInfo {
    public String id;
    public String text;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RouteCarYBannerInfo)) {
            return false;
        }
        RouteCarYBannerInfo that = (RouteCarYBannerInfo) o;
        return TextUtils.equals(id, that.id) && TextUtils.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        return "RouteCarYBannerInfo{id=" + id + ", text=" + text + '}';
    }
}
