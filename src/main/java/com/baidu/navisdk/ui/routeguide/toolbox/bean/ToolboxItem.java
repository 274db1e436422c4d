package com.baidu.navisdk.ui.routeguide.toolbox.bean;

/** One entry of a toolbox: its id, title, icon and title colour (0: the default). */
public class ToolboxItem {
    public final int id;
    public String title;
    public int iconId;
    public int titleColorId;

    public ToolboxItem(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitleColorId(int titleColorId) {
        this.titleColorId = titleColorId;
    }
}
