/*
 * Parses a response whose payload sits under a data object into three VoiceItemDataBean lists
 * (recommend, activity, more) and an ordered list of id strings from all_id_sort. containsVoice
 * then answers whether an id appears in any of the three voice lists. Every list starts empty, so
 * missing keys leave empty lists rather than null. The setters can still replace them with null,
 * which containsVoice tolerates.
 */
package com.baidu.navisdk.ui.navivoice.model;

import android.text.TextUtils;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceListBean {

    public List<VoiceItemDataBean> recommendList = new ArrayList<>();
    public List<VoiceItemDataBean> activityList = new ArrayList<>();
    public List<VoiceItemDataBean> moreList = new ArrayList<>();
    public List<String> allIdSort = new ArrayList<>();

    public static VoiceListBean fromJson(String data) {
        VoiceListBean bean = new VoiceListBean();
        try {
            JSONObject originalData = new JSONObject(data);
            // The outer object is replaced by its data member. If that member is missing or not an
            // object, the bean comes back with all four lists empty.
            originalData = originalData.optJSONObject("data");
            if (originalData == null) {
                return bean;
            }

            JSONArray array = originalData.optJSONArray("recommend");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element is fetched as text and parsed again by
                    // VoiceItemDataBean.fromJson, which never throws, so only getString can end
                    // the loop early.
                    String childJSON = array.getString(i);
                    VoiceItemDataBean voice = VoiceItemDataBean.fromJson(childJSON);
                    // Only recommend entries get the isRecommend flag; activity and more entries
                    // keep false.
                    voice.setRecommend(true);
                    bean.recommendList.add(voice);
                }
            }
            array = originalData.optJSONArray("activity");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String childJSON = array.getString(i);
                    VoiceItemDataBean voice = VoiceItemDataBean.fromJson(childJSON);
                    bean.activityList.add(voice);
                }
            }

            array = originalData.optJSONArray("more");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String childJSON = array.getString(i);
                    VoiceItemDataBean voice = VoiceItemDataBean.fromJson(childJSON);
                    bean.moreList.add(voice);
                }
            }

            array = originalData.optJSONArray("all_id_sort");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // optString never throws, so this loop always runs to the end, and non-string
                    // elements are stored as their text form.
                    bean.allIdSort.add(array.optString(i));
                }
            }
        } catch (JSONException e) {
            // Sections are parsed in order, so a failure keeps what came before it. For example,
            // an error inside activity leaves recommend full, activity partial, and more and
            // allIdSort empty.
            LogUtil.e("voice_page", "json parse error : " + e.getMessage());
        }
        return bean;
    }

    public List<VoiceItemDataBean> getActivityList() {
        return activityList;
    }

    public List<VoiceItemDataBean> getMoreList() {
        return moreList;
    }

    public List<String> getAllIdSort() {
        return allIdSort;
    }

    public void setActivityList(List<VoiceItemDataBean> activityList) {
        this.activityList = activityList;
    }

    public void setMoreList(List<VoiceItemDataBean> moreList) {
        this.moreList = moreList;
    }

    /**
     * Checks recommend, then more, then activity, stopping at the first hit; allIdSort is not
     * consulted. Because TextUtils.equals treats two nulls as equal, a null id matches any item
     * whose id is null.
     */
    public boolean containsVoice(String id) {
        if (recommendList != null) {
            for (int i = 0; i < recommendList.size(); i++) {
                if (TextUtils.equals(recommendList.get(i).getId(), id)) {
                    return true;
                }
            }
        }
        if (moreList != null) {
            for (int i = 0; i < moreList.size(); i++) {
                if (TextUtils.equals(moreList.get(i).getId(), id)) {
                    return true;
                }
            }
        }
        if (activityList != null) {
            for (int i = 0; i < activityList.size(); i++) {
                if (TextUtils.equals(activityList.get(i).getId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<VoiceItemDataBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<VoiceItemDataBean> recommendList) {
        this.recommendList = recommendList;
    }
}
