package com.baidu.navisdk.module.lightnav.controller;

/** The state of the light-navigation panels; 0 is the state they start in. */
public class PanelStateController {
    public int state;

    public void resetState() {
        state = 0;
    }

    public void setState(int state) {
        this.state = state;
    }
}
