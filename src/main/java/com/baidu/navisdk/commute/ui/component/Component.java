package com.baidu.navisdk.commute.ui.component;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** A part of the commute page, made by ComponentCenter from its config, once per config name. */
public abstract class Component {
    public final CommuteContext context;
    public final ComponentConfig config;

    public Component(CommuteContext context, ComponentConfig config) {
        this.context = context;
        this.config = config;
    }
}
