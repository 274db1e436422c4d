/*
 * Beyond its type it adds nothing to Component; the context and config are only handed up to it.
 */
package com.baidu.navisdk.commute.ui.component.screen;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The navigation settings, on the screen panel. */
public class CommuteNaviSettingComponent extends Component {
    public CommuteNaviSettingComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
