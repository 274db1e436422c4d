package com.baidu.navisdk.framework.statemachine;

/**
 * Keeps the state of a page. A state is set directly, or a command is sent: a command names the
 * state it moves the page to. reset returns to the initial state 0.
 */
public class BaseStateMachine {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void sendMessage(int command) {
        setState(command);
    }

    public void reset() {
        state = 0;
    }
}
