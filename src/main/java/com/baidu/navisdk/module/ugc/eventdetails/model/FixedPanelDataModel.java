/*
 * Holds the values shown in a fixed event-details panel: an icon as a drawable resource id or a
 * URL, event type, title, time, labels, address, distance, congestion time, whether the
 * avoid-congestion button shows, and source info. toString writes every field into one string, and
 * reset clears them so the same instance can be refilled.
 */
package com.baidu.navisdk.module.ugc.eventdetails.model;

import androidx.annotation.DrawableRes;

import java.util.Arrays;

public class FixedPanelDataModel {

    @DrawableRes
    public int titleIconId;
    public String titleIconUrl;
    public int eventType;
    public String title;
    public String time;
    public String[] detailLabels;
    public boolean showAvoidCongestionBtn;
    public DetailsModel.SourceInfo source;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BNFixedPanelDataModel{");
        sb.append("titleIconId=");
        sb.append(titleIconId);
        sb.append(", titleIconUrl='");
        sb.append(titleIconUrl).append('\'');
        sb.append(", eventType=");
        sb.append(eventType);
        sb.append(", title='");
        sb.append(title).append('\'');
        sb.append(", time='");
        sb.append(time).append('\'');
        sb.append(", isShowAvoidCongestionBtn=").append(showAvoidCongestionBtn);
        sb.append(", address='");
        sb.append(address).append('\'');
        sb.append(", distance='");
        sb.append(distance).append('\'');
        sb.append(", congestionTime='");
        sb.append(congestionTime).append('\'');
        // Arrays.toString lists the labels element by element and prints null when the array is
        // null.
        sb.append(", detailLabels=").append(Arrays.toString(detailLabels));
        // A missing source is written as the quoted text null, matching the other string fields.
        if (source != null) {
            sb.append(", source='").append(source.toString()).append('\'');
        } else {
            sb.append(", source='").append("null").append('\'');
        }
        sb.append('}');
        return sb.toString();
    }

    public String address;
    public String distance;
    public String congestionTime;


    public void reset() {
        this.titleIconId = 0;
        this.titleIconUrl = null;
        this.eventType = 0;
        this.title = null;
        this.time = null;
        this.showAvoidCongestionBtn = false;
        address = null;
        distance = null;
        congestionTime = null;
        this.detailLabels = null;
        // The existing source object is reset in place rather than set to null, and a null source
        // stays null.
        if (source != null) {
            source.reset();
        }
    }
}
