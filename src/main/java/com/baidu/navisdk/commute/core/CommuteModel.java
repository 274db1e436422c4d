/*
 * Holds commute UI state as public mutable fields with starting values. Only tabType,
 * routeSelected and text have accessors, which CommuteContext uses; the other fields are read and
 * written directly.
 */
package com.baidu.navisdk.commute.core;

import com.baidu.navisdk.module.routeresultbase.model.BaseModel;
import com.baidu.navisdk.module.routeresultbase.model.ModelProvider;

/**
 * 通勤相关的参数
 */
public class CommuteModel extends BaseModel {

    public int tabType = 1;

    public int state = 0;

    public String text = "";

    public int count = 1;

    public int level = 1;
    public String subtitle = "";
    public String address = "";
    public boolean hasRoute = false;

    public int distanceLimit = 49;

    public boolean loading = false;

    public boolean refreshing = false;

    public boolean error = false;
    public boolean expanded = false;
    public boolean visible = false;

    public boolean routeSelected = false;

    public boolean enabled = false;

    public String hint = "";

    /**
     * Each model gets its own ModelProvider, so route info is not shared between instances.
     */
    public ModelProvider routeInfo = new ModelProvider();

    /**
     * Starts at -1, which no list index can equal.
     */
    public int selectedIndex = -1;

    public void setTabType(int typeType) {
        this.tabType = typeType;
    }

    public boolean isRouteSelected() {
        return routeSelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
