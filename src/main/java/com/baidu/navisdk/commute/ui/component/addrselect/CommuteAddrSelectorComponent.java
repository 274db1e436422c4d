/*
 * Adds nothing to Component but its type; the constructor only passes the context and config up,
 * and Component keeps them.
 */
package com.baidu.navisdk.commute.ui.component.addrselect;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The commute address selector, on the screen panel. */
public class CommuteAddrSelectorComponent extends Component {
    public CommuteAddrSelectorComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
