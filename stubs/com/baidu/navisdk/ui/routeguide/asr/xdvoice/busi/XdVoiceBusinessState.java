// Stand-in for the state of the host's voice assistant; without the host it is not running.
package com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi;

public class XdVoiceBusinessState {
    private static final XdVoiceBusinessState INSTANCE = new XdVoiceBusinessState();

    private final State state = new State();

    public static XdVoiceBusinessState getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public static class State {
        public boolean running;

        public boolean isRunning() {
            return running;
        }
    }
}
