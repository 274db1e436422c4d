package com.baidu.navisdk.commute.ui.support.statemachine.interfaces;

/** The commute UI's state machine. */
public interface StateMachine {
    void setState(int state);

    void reset();

    void dispatchCommand(int commandIndex);
}
