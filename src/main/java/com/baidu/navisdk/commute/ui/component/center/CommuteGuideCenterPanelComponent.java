/*
 * Owns one GuideCenterPanel, made together with the component and never replaced, and hands it out
 * through getPanel so that every caller changes the same panel, for example its start flag.
 */
package com.baidu.navisdk.commute.ui.component.center;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.component.Component;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;
import com.baidu.navisdk.commute.ui.panel.center.GuideCenterPanel;

/** The guide state's center panel. */
public class CommuteGuideCenterPanelComponent extends Component {
    private final GuideCenterPanel panel = new GuideCenterPanel();

    public CommuteGuideCenterPanelComponent(CommuteContext context, ComponentConfig config) {
        super(context, config);
    }

    public GuideCenterPanel getPanel() {
        return panel;
    }
}
