/*
 * A screen panel component with no fields of its own; the constructor only passes its context and
 * config up to Component.
 */
package com.baidu.navisdk.commute.ui.component.ugc;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;

/** The road event report, on the screen panel. */
public class CommuteUgcReportComponent extends Component {
    public CommuteUgcReportComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }
}
