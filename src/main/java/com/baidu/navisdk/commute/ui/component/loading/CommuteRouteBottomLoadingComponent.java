package com.baidu.navisdk.commute.ui.component.loading;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The route state's loading view, on the bottom panel. */
public class CommuteRouteBottomLoadingComponent extends Component {
    public CommuteRouteBottomLoadingComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
