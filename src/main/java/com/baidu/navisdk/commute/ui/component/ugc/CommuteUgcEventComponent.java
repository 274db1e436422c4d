package com.baidu.navisdk.commute.ui.component.ugc;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The road events reported by users, on the screen panel. */
public class CommuteUgcEventComponent extends Component {
    public CommuteUgcEventComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
