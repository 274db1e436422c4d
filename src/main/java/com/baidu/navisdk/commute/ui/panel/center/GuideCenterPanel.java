package com.baidu.navisdk.commute.ui.panel.center;

/** The center panel of the guide state; it is started when the guidance starts. */
public class GuideCenterPanel {
    public boolean start;

    public void setStart(boolean start) {
        this.start = start;
    }
}
