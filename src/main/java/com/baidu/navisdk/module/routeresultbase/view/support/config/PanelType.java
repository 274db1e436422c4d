/*
 * Lists panel kinds, each with an int type code. toString prints both, for example
 * Panel{name=CENTER_PANEL, type=4}.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.config;

public enum PanelType {
    INVALID(0x00),
    HEAD_PANEL(0x01),
    CENTER_PANEL(0x04),
    BOTTOM_PANEL(0x08),
    SCREEN_PANEL(22);

    public int type;

    PanelType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Panel{" +
                "name=" + name() +
                ", type=" + type +
                '}';
    }
}
