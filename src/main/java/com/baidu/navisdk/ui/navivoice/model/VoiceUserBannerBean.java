/*
 * Parses promotional banner entries (id, name, video, image and link URLs, type) from a JSON
 * object string or from a JSON array of them. listFromJson passes each element's text to fromJson,
 * and both log parse errors and return what they built instead of throwing.
 */
package com.baidu.navisdk.ui.navivoice.model;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceUserBannerBean {
    public int id;
    public String name;
    public String videoUrl;
    public String imageUrl;
    public String linkUrl;
    public int type;

    /**
     * Missing int keys give 0 and missing string keys give "". If the whole string is not a JSON
     * object, the bean keeps id and type at 0 and all strings null.
     */
    public static VoiceUserBannerBean fromJson(String data) {
        VoiceUserBannerBean bean = new VoiceUserBannerBean();
        try {
            JSONObject object = new JSONObject(data);
            bean.id = object.optInt("id");
            bean.name = object.optString("name");
            bean.videoUrl = object.optString("video_url");
            bean.linkUrl = object.optString("link_url");
            bean.imageUrl = object.optString("image_url");
            bean.type = object.optInt("type");
        } catch (JSONException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceUserBannerBean", "createFromJson(), data = " + data + " e = " + e);
            }
        }
        return bean;
    }

    /**
     * A non-array string gives an empty list. A failure partway through keeps the banners already
     * added, since each element is parsed separately by fromJson.
     */
    public static List<VoiceUserBannerBean> listFromJson(String data) {
        List<VoiceUserBannerBean> list = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                String childJSON = array.getString(i);
                list.add(VoiceUserBannerBean.fromJson(childJSON));
            }

        } catch (JSONException e) {
            // The stack trace is printed on every failure, while the log line appears only when
            // LogUtil.LOGGABLE is set.
            e.printStackTrace();
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceUserBannerBean", "createListFromJson(), data = " + data + " e = " + e);
            }
        }
        return list;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getName() {
        return name;
    }
}
