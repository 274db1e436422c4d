/*
 * Declares the start/result/stop callback for a recognition session and the ordered set of session
 * states.
 */
package com.baidu.navisdk.asr.core;

public interface AsrContract {
    interface Callback {
        void onStart();

        void onResult(boolean b);

        void onStop();
    }

    enum State {
        START, LISTEN, RELISTEN, RECOGNIZE, PLAY, STOP, CANCEL, FINISH;

        State() {
        }
    }
}
