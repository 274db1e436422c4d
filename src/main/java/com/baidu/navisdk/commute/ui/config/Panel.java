/*
 * Groups component configs under one page, keyed by component name in insertion order, with a back
 * link to the page set by PageConfig.bindPanel.
 */
package com.baidu.navisdk.commute.ui.config;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

public class Panel {
    public Page parentPage;
    public String name;
    public boolean enabled;
    /**
     * Adding a config with an existing name replaces it but keeps its original position.
     */
    public LinkedHashMap<String, ComponentConfig> components = new LinkedHashMap<>();

    public Panel(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public void addComponent(@NonNull ComponentConfig component) {
        components.put(component.name, component);
    }

    @NonNull
    @Override
    public String toString() {
        // Reads parentPage.name, so this needs the panel bound to a page first.
        return "Panel{" +
                "name='" + name + '\'' +
                ", isEnable=" + enabled +
                ", parentPage=" + parentPage.name +
                ", mComponentMap=" + components +
                '}';
    }
}
