package com.baidu.navisdk.commute.ui.component.loading;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The guide state's loading view, on the bottom panel. */
public class CommuteGuideBottomLoadingComponent extends Component {
    public CommuteGuideBottomLoadingComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
