package com.baidu.navisdk.commute.ui.component.distance;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The notice that home and work are too close, on the screen panel. */
public class CommuteDistanceErrorComponent extends Component {
    public CommuteDistanceErrorComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
