package com.baidu.navisdk.ui.routeguide.toolbox;

/** The guidance page's side of a toolbox: told which item the user clicked. */
public interface ToolboxCallback {
    void onItemClick(int itemId);
}
