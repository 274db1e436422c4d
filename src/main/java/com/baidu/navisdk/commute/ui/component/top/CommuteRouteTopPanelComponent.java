package com.baidu.navisdk.commute.ui.component.top;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The route state's top panel, on the top panel. */
public class CommuteRouteTopPanelComponent extends Component {
    public CommuteRouteTopPanelComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
