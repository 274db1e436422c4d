package com.baidu.navisdk.commute.ui.component.top;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The guide state's top panel, on the center panel. */
public class CommuteGuideTopPanelComponent extends Component {
    public CommuteGuideTopPanelComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
