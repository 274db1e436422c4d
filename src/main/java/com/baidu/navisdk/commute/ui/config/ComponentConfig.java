package com.baidu.navisdk.commute.ui.config;

import androidx.annotation.NonNull;

import com.baidu.navisdk.commute.ui.component.Component;

/**
 * Describes one UI component: its unique name, whether it may be created, the class to
 * instantiate, and the panel it is bound to, which toString reads and so needs set first.
 */
public class ComponentConfig {
    public String name;
    public boolean enabled;
    public Panel panel;
    public Class<? extends Component> componentClass;

    public ComponentConfig(String name, Class<? extends Component> component, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.componentClass = component;
    }

    @NonNull
    @Override
    public String toString() {
        return "Component{" +
                "name='" + name + '\'' +
                ", isEnable=" + enabled +
                ", parentPanel=" + panel.name +
                '}';
    }
}
