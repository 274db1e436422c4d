/*
 * A screen panel component with no state beyond the context and config that Component stores; its
 * type alone tells it apart.
 */
package com.baidu.navisdk.commute.ui.component.addrsetting;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The commute address setting, on the screen panel. */
public class CommuteAddrSettingComponent extends Component {
    public CommuteAddrSettingComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
