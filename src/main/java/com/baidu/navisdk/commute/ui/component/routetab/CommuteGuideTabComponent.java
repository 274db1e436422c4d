package com.baidu.navisdk.commute.ui.component.routetab;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The guide state's route tabs, on the bottom panel. */
public class CommuteGuideTabComponent extends Component {
    public CommuteGuideTabComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
