/*
 * A center panel component that keeps nothing itself; the context and config go up to Component,
 * which stores them.
 */
package com.baidu.navisdk.commute.ui.component.yellowtips;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The single yellow tip, on the center panel. */
public class CommuteSingleYellowTipsComponent extends Component {
    public CommuteSingleYellowTipsComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
