package com.baidu.navisdk.commute.model;

/** The commute UI's state; 2 is the route state. */
public class CommuteUiModel {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
