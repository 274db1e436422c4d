/*
 * Holds a voice type entry. Only id and name come from JSON, while label, sortOrder and enabled
 * are set locally through setters and keep the defaults null, 1 and true until then. listFromJson
 * maps each array element's text through fromJson, and parse failures are logged and printed
 * without being thrown.
 */
package com.baidu.navisdk.ui.navivoice.model;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceUserTypeBean {
    public int id;
    public String name;
    public String label;
    /**
     * fromJson never reads an order, so every parsed type starts at 1 until setSortOrder changes
     * it.
     */
    public int sortOrder = 1;
    public boolean enabled = true;

    public static List<VoiceUserTypeBean> listFromJson(String data) {
        List<VoiceUserTypeBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            // Element text is reparsed by fromJson, which catches its own errors, so only
            // getString can stop the loop, keeping the types added before it.
            for (int i = 0; i < array.length(); i++) {
                String childJSON = array.getString(i);
                list.add(VoiceUserTypeBean.fromJson(childJSON));
            }

        } catch (JSONException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceUserTypeBean", "createListFromJson(), data = " + data + " e = " + e);
            }
            e.printStackTrace();
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads only id and name, where a missing id gives 0 and a missing name gives "". Input that
     * is not a JSON object leaves id at 0 and name null.
     */
    public static VoiceUserTypeBean fromJson(String data) {
        VoiceUserTypeBean bean = new VoiceUserTypeBean();
        try {
            JSONObject object = new JSONObject(data);
            bean.id = object.optInt("id");
            bean.name = object.optString("name");
        } catch (JSONException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceUserTypeBean", "createFromJson(), data = " + data + " e = " + e);
            }
            e.printStackTrace();
        }
        return bean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
