/*
 * Commute UI state machine built on BaseStateMachine: dispatchCommand forwards a command index as
 * a message through sendMessage. reset clears the base machine's state and then drops the UI
 * listener.
 */
package com.baidu.navisdk.commute.ui.support.statemachine;

import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.commute.ui.interfaces.CommuteUiInterface;
import com.baidu.navisdk.commute.ui.support.statemachine.interfaces.StateMachine;
import com.baidu.navisdk.framework.statemachine.BaseStateMachine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateMachineImpl extends BaseStateMachine implements StateMachine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteCommandType {
    }

    public CommuteUiInterface uiListener;

    @Override
    public void reset() {
        super.reset();
        // The listener is cleared after super.reset() so a reset machine keeps no reference to the
        // previous UI.
        uiListener = null;
    }

    @Override
    public void dispatchCommand(int commandIndex) {
        sendMessage(commandIndex);
    }

    public static Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
