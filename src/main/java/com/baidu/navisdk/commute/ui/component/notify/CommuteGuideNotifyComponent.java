/*
 * A screen panel component whose constructor only passes the context and config up to Component,
 * which keeps them.
 */
package com.baidu.navisdk.commute.ui.component.notify;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The guide state's notices, on the screen panel. */
public class CommuteGuideNotifyComponent extends Component {
    public CommuteGuideNotifyComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
