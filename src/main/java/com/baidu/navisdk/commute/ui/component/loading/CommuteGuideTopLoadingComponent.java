package com.baidu.navisdk.commute.ui.component.loading;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The guide state's loading view, on the top panel. */
public class CommuteGuideTopLoadingComponent extends Component {
    public CommuteGuideTopLoadingComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
