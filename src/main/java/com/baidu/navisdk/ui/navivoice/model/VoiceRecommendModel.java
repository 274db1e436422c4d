/*
 * Holds one recommendation of a voice package as plain fields set one by one. Nothing is checked
 * on the way in, so a caller tests isValid before showing the notification. The other fields only
 * shape what is shown or when.
 */
package com.baidu.navisdk.ui.navivoice.model;

import android.text.TextUtils;

/** The cloud's recommendation of a voice package, shown as a notification during guidance. */
public class VoiceRecommendModel {
    private String url;
    private String icon;
    private String title;
    private String subtitle;
    private String vid;
    private String name;
    private int showSec;
    private int threshold;
    private String recommendDownloadList;
    private String recommendUseList;

    /** A recommendation needs the voice and a title to show. */
    public boolean isValid() {
        // TextUtils.isEmpty is true for null and for "", so a recommendation with a vid but a null
        // or empty title is invalid.
        return !TextUtils.isEmpty(vid) && !TextUtils.isEmpty(title);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /** The voice's name, shown as the notification's description. */
    public String getDescription() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** How many times the notification may show. */
    public int getShowSec() {
        return showSec;
    }

    public void setShowSec(int showSec) {
        this.showSec = showSec;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public String getRecommendDownloadList() {
        return recommendDownloadList;
    }

    public void setRecommendDownloadList(String list) {
        recommendDownloadList = list;
    }

    public String getRecommendUseList() {
        return recommendUseList;
    }

    public void setRecommendUseList(String list) {
        recommendUseList = list;
    }

    @Override
    public String toString() {
        // Only vid, title, url and showSec appear in logs; icon, subtitle, name, threshold and
        // both lists are left out.
        return "VoiceRecommendModel{vid=" + vid + ", title=" + title + ", url=" + url + ", showSec=" + showSec + '}';
    }
}
