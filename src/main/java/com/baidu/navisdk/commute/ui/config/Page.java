/*
 * Top-level page that holds its panels keyed by panel name, in the order they were added.
 */
package com.baidu.navisdk.commute.ui.config;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

public class Page {
    public String name;
    /**
     * Adding a second panel with an existing name replaces the value but keeps the original
     * position.
     */
    public LinkedHashMap<String, Panel> panels = new LinkedHashMap<>();

    public Page(@NonNull String pageName) {
        name = pageName;
    }

    public void addPanel(@NonNull Panel panel) {
        panels.put(panel.name, panel);
    }

    @NonNull
    @Override
    public String toString() {
        return "Page{" +
                "name='" + name + '\'' +
                ", mPanelMaps=" + panels +
                '}';
    }
}
