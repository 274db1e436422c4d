/*
 * A center panel component that keeps only the context and config its constructor passes up to
 * Component.
 */
package com.baidu.navisdk.commute.ui.component.level;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The traffic level, on the center panel. */
public class CommuteLevelComponent extends Component {
    public CommuteLevelComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
